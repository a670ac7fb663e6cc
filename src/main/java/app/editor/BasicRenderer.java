/*
 * Renders an input texture through a PhotoEditFilter into a texture attached to a caller's
 * framebuffer. setup(width, height) runs once per initialized cycle: it stores the size, writes a
 * modified copy of the quad into transformBuffer, allocates one texture of that size, and sizes
 * and initializes the filter. draw attaches that texture to the given framebuffer, sets the
 * viewport to the stored size, clears, and draws the input texture with vertexBuffer and
 * textureBuffer. release deletes the texture and clears initialized, so a later setup starts over.
 */
package app.editor;

import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class BasicRenderer {
    public static float[] vertexCoords = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f,};
    public static float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f,};
    public int texture;
    public PhotoEditFilter pass;
    public boolean initialized = false;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public FloatBuffer transformBuffer;
    public int height = 1;
    public int width = 1;

    public BasicRenderer(int i) {
        // Each float takes four bytes. Each buffer is rewound to position 0 so the filter reads
        // coordinates from the start.
        this.vertexBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.vertexBuffer.put(vertexCoords)).position(0);
        this.transformBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.transformBuffer.put(vertexCoords)).position(0);
        this.textureBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(textureCoords.length * 4));
        ((Buffer) this.textureBuffer.put(textureCoords)).position(0);
        this.pass = new PhotoEditFilter();
    }

    public void release() {
        if (this.initialized) {
            int[] iArr = {this.texture};
            for (int i = 0; i < 1; i++) {
                int i2 = iArr[i];
                if (i2 != 0) {
                    GlUtils.deleteTexture(i2);
                }
            }
            this.texture = 0;
            this.initialized = false;
        }
    }

    public void setup(int i, int i2) {
        // Repeated calls do nothing until release resets initialized.
        if (!this.initialized) {
            this.width = i;
            this.height = i2;
            float f = 0;
            float f2 = f;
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
            int d = GlUtils.createTexture();
            GlUtils.bindTexture(d);
            GlUtils.allocateTexture(this.width, this.height);
            this.texture = d;
            PhotoEditFilter photoEditFilter = this.pass;
            // The filter receives its output size before ifNeedInit, matching the texture just
            // allocated.
            photoEditFilter.onOutputSizeChanged(this.width, this.height);
            photoEditFilter.ifNeedInit();
            this.initialized = true;
        }
    }

    /**
     * i is the input texture and i2 the framebuffer. setup must have run so that texture holds an
     * allocated texture.
     */
    public void draw(int i, int i2) {
        GlUtils.attachTexture(i2, this.texture);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glClear(16640);
        this.pass.onDraw(i, this.vertexBuffer, this.textureBuffer);
    }
}
