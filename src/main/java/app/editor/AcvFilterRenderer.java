/*
 * Applies a lookup-table color filter, loaded from an image file at 0.8 intensity, to a texture
 * drawn into a caller's framebuffer. The constructor builds the quad buffers and the filter.
 * setup(width, height) stores the size, writes an aspect-scaled copy of the quad into
 * transformBuffer, allocates two textures of that size and wraps the filter in a
 * GPUImageFilterGroup. draw renders an input texture through that group into texture. release
 * frees the textures and the group and clears initialized so setup can run again.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import net.idik.lib.cipher.so.CipherClient;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import kotlin.jvm.internal.Intrinsics;

public class AcvFilterRenderer {
    public static float[] vertexCoords = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
    public static float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public int tempTexture;
    public int texture;
    public GPUImageFilterGroup renderPass;
    public boolean initialized = false;
    public int filterType;
    public GPUImageLookupFilter filter;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public FloatBuffer transformBuffer;
    public int height = 0;
    public int width = 0;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        CipherClient.filtersPath();
    }

    public AcvFilterRenderer(int i, String str) {
        // Each float takes 4 bytes, so the direct buffer holds all eight quad coordinates. Casting
        // to Buffer before position(0) calls the method that every Java runtime has, and it leaves
        // the buffer ready to read from its start.
        this.vertexBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.vertexBuffer.put(vertexCoords)).position(0);
        this.transformBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.transformBuffer.put(vertexCoords)).position(0);
        this.textureBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(textureCoords.length * 4));
        ((Buffer) this.textureBuffer.put(textureCoords)).position(0);
        this.filterType = i;
        this.filter = new GPUImageLookupFilter();
        Intrinsics.checkNotNullParameter(str, "acvFile");
        Bitmap bitmap = null;
        try {
            // decodeFile returns null when the file can't be decoded, and a thrown exception also
            // leaves bitmap null, so the filter may be handed null.
            bitmap = BitmapFactory.decodeFile(str, new BitmapFactory.Options());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.filter.setBitmap(bitmap);
        this.filter.setIntensity(0.8f);
    }

    public final void createRenderPass() {
        this.renderPass = new GPUImageFilterGroup();
        this.renderPass.addFilter(this.filter);
        this.renderPass.onOutputSizeChanged(this.width, this.height);
        this.renderPass.ifNeedInit();
    }

    public final void createTextures() {
        int d = GlUtils.createTexture();
        GlUtils.bindTexture(d);
        GlUtils.allocateTexture(this.width, this.height);
        this.texture = d;
        int d2 = GlUtils.createTexture();
        GlUtils.bindTexture(d2);
        GlUtils.allocateTexture(this.width, this.height);
        this.tempTexture = d2;
    }

    public void release() {
        if (this.initialized) {
            // The two trailing zeros, like any texture name never created, fail the non-zero
            // check, so only real textures are deleted.
            int[] iArr = {this.texture, this.tempTexture, 0, 0};
            for (int i = 0; i < 4; i++) {
                int i2 = iArr[i];
                if (i2 != 0) {
                    GlUtils.deleteTexture(i2);
                }
            }
            this.texture = 0;
            this.tempTexture = 0;
            this.renderPass.destroy();
            this.initialized = false;
        }
    }

    public void setup(int i, int i2) {
        if (!this.initialized) {
            this.width = i;
            this.height = i2;
            float f = 1.0f;
            float f2 = f;
            // f3 is 1/height and f4 is 1/width. For 500x1000 these are 0.001 and 0.002, so f4 > f3
            // and the x coordinates are multiplied by 2. A wider or square frame instead scales
            // the y coordinates by width/height, which is 1 for a square.
            float f3 = f / ((float) i2);
            float f4 = f2 / ((float) i);
            float[] fArr = (float[]) vertexCoords.clone();
            if (f4 > f3) {
                float f5 = f4 / f3;
                for (int i3 = 0; i3 < 4; i3++) {
                    int i4 = i3 * 2;
                    fArr[i4] = fArr[i4] * f5;
                }
            } else {
                float f6 = f3 / f4;
                for (int i5 = 0; i5 < 4; i5++) {
                    int i6 = (i5 * 2) + 1;
                    fArr[i6] = fArr[i6] * f6;
                }
            }
            ((Buffer) this.transformBuffer).clear();
            ((Buffer) this.transformBuffer.put(fArr)).position(0);
            // Both steps use the width and height stored above, so those assignments must come
            // first.
            createTextures();
            createRenderPass();
            this.initialized = true;
        }
    }

    public void draw(int i, int i2) {
        // setup must have run first, since texture and renderPass are only created there.
        GlUtils.attachTexture(i2, this.texture);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glClear(16640);
        this.renderPass.onDraw(i, this.vertexBuffer, this.textureBuffer);
    }
}
