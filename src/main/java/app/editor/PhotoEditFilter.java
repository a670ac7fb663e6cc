/*
 * Sets up a GL filter that hands a Gaussian-blurred copy of the session's edited bitmap to
 * setBitmap and feeds float uniforms for grain, colour, tone, vignette, haze and sharpness. The
 * constructor prepares the blur, onInit looks up each uniform location once the program exists,
 * and onInitialized uploads every stored field. The public fields keep values between calls, so a
 * field set before initialisation takes effect at onInitialized. The vignette setters also upload
 * at once.
 */
package app.editor;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.mirator.AppContextual;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

import net.idik.lib.cipher.so.CipherClient;

// GL filter with grain, tone, vignette, haze and sharpness uniforms over a blurred input bitmap.
public class PhotoEditFilter extends GlFilter {
    public static final String SHADER_NAME = CipherClient.structureFilter();
    public static final int[] INDICES = new int[]{
            0, 1, 2,
            3, 4, 5,
            6, 7, 8};
    public float grain = 0.0f;
    public float colourfulness = 0.0f;
    public float denoising = 0.0f;
    /**
     * Sent as the pictureWidth and pictureHeight uniforms; both default to 1.
     */
    public float widthScale = 1.0f;
    public float heightScale = 1.0f;
    public float whites = 0f;
    public float blacks = 0f;
    public float ambiance = 3;
    /**
     * Defaults: centre (0.5, 0.5), black colour, and start and end both 1.
     */
    public float[] vignetteCenter = new float[]{0.5f, 0.5f};
    public float[] vignetteColor = new float[]{0.0f, 0.0f, 0.0f};
    public float vignetteStart = 1.0f;
    public float vignetteEnd = 1.0f;
    public float haze = 0f;
    public float sharpness = 0f;
    /**
     * Filled by onInit and 0 until then; glGetUniformLocation gives -1 for a name the linked
     * program lacks.
     */
    public int grainLocation;
    public int colourfulnessLocation;
    public int denoisingLocation;
    public int pictureWidthLocation;
    public int pictureHeightLocation;
    public int whitesLocation;
    public int blacksLocation;
    public int ambianceLocation;
    public int vignetteCenterLocation;
    public int vignetteColorLocation;
    public int vignetteStartLocation;
    public int vignetteEndLocation;
    public int hazeLocation;
    public int sharpnessLocation;

    public PhotoEditFilter() {
        super(SHADER_NAME);

        // Blurs the current blur session's edited bitmap with a separate GPUImage instance at blur
        // size 3 and keeps the result through setBitmap. This needs AppContextual.instance and a
        // session bitmap to exist when the filter is built.
        GPUImage builder = new GPUImage(AppContextual.instance);
        GPUImageGaussianBlurFilter blurSettings = new GPUImageGaussianBlurFilter(3);
        builder.setImage(BlurSessionHolder.obtain().bitmapsModel.getEditedBitmap());
        builder.setFilter(blurSettings);
        setBitmap(builder.getBitmapWithFilterApplied());
    }

    @Override
    public void onInit() {
        // The parent must build the program first, since every lookup below reads getProgram().
        super.onInit();
        grainLocation = GLES20.glGetUniformLocation(getProgram(), "mGrain");
        colourfulnessLocation = GLES20.glGetUniformLocation(getProgram(), "colourfulness");
        denoisingLocation = GLES20.glGetUniformLocation(getProgram(), "denoising");
        pictureWidthLocation = GLES20.glGetUniformLocation(getProgram(), "pictureWidth");
        pictureHeightLocation = GLES20.glGetUniformLocation(getProgram(), "pictureHeight");
        whitesLocation = GLES20.glGetUniformLocation(getProgram(), "whites");
        blacksLocation = GLES20.glGetUniformLocation(getProgram(), "blacks");
        ambianceLocation = GLES20.glGetUniformLocation(getProgram(), "ambiance");
        vignetteCenterLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteCenter");
        vignetteColorLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteColor");
        vignetteStartLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
        hazeLocation = GLES20.glGetUniformLocation(getProgram(), "haze");
        sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
    }

    @Override
    public void onInitialized() {
        // Passes the stored bitmap again only while it is non-null and not recycled.
        Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
        // Uploads each stored field to its uniform, so values set before the program existed still
        // reach the shader.
        setFloat(this.grainLocation, this.grain = this.grain);
        setFloat(this.colourfulnessLocation, this.colourfulness = this.colourfulness);
        setFloat(this.denoisingLocation, this.denoising = this.denoising);
        setFloat(this.pictureWidthLocation, this.widthScale = this.widthScale);
        setFloat(this.pictureHeightLocation, this.heightScale = this.heightScale);
        setFloat(this.whitesLocation, this.whites = this.whites);
        setFloat(this.blacksLocation, this.blacks = this.blacks);
        setFloat(this.ambianceLocation, this.ambiance = this.ambiance);
        final float[] vignetteCenter = this.vignetteCenter = this.vignetteCenter;
        final int vignetteCenterLocation = this.vignetteCenterLocation;
        setFloatVec2(vignetteCenterLocation, vignetteCenter);
        // The vignette setters store and upload the same values again here.
        setVignetteColor(this.vignetteColor);
        setVignetteStart(this.vignetteStart);
        setVignetteEnd(this.vignetteEnd);
        setFloat(this.hazeLocation, this.haze = this.haze);
        setFloat(this.sharpnessLocation, this.sharpness = this.sharpness);
    }

    /**
     * The location is read when this is called, so call it after onInit. Earlier calls
     * queue an upload to a location of 0.
     */
    public void setVignetteColor(final float[] vignetteColor) {
        this.vignetteColor = vignetteColor;
        final int vignetteColorLocation = this.vignetteColorLocation;
        setFloatVec3(vignetteColorLocation, vignetteColor);
    }

    /**
     * Stores the value first so that onInitialized later re-sends the same end value.
     */
    public void setVignetteEnd(final float vignetteEnd) {
        setFloat(this.vignetteEndLocation, this.vignetteEnd = vignetteEnd);
    }

    /**
     * Stores the start value, then uploads it, as setVignetteEnd does.
     */
    public void setVignetteStart(final float vignetteStart) {
        setFloat(this.vignetteStartLocation, this.vignetteStart = vignetteStart);
    }
}
