package app.editor;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.mirator.AppContextual;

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
    public float widthScale = 1.0f;
    public float heightScale = 1.0f;
    public float whites = 0f;
    public float blacks = 0f;
    public float ambiance = 3;
    public float[] vignetteCenter = new float[]{0.5f, 0.5f};
    public float[] vignetteColor = new float[]{0.0f, 0.0f, 0.0f};
    public float vignetteStart = 1.0f;
    public float vignetteEnd = 1.0f;
    public float haze = 0f;
    public float sharpness = 0f;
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

    /**
     * Blurs the editor's edited bitmap at strength 3 once, here, and uses the result as the input.
     * Later edits to that bitmap are not picked up by this filter.
     */
    public PhotoEditFilter() {
        super(SHADER_NAME);

        BlurBuilder builder = new BlurBuilder(AppContextual.context);
        BlurSettings blurSettings = new BlurSettings();
        blurSettings.strength = 3;
        blurSettings.setListener(new BlurSettingsListener(blurSettings));
        builder.setBitmap(BitmapStore.getInstance().editor.getEditedBitmap());
        builder.settings = blurSettings;
        builder.engine.setCallback(new EngineCallback(builder.engine, blurSettings));
        setInputBitmap(builder.build());
    }

    /**
     * Runs after the base class sets up the program. A uniform name the shader lacks yields -1,
     * and GL ignores writes to -1.
     */
    @Override
    public void initLocations() {
        super.initLocations();
        grainLocation = GLES20.glGetUniformLocation(this.program, "mGrain");
        colourfulnessLocation = GLES20.glGetUniformLocation(this.program, "colourfulness");
        denoisingLocation = GLES20.glGetUniformLocation(this.program, "denoising");
        pictureWidthLocation = GLES20.glGetUniformLocation(this.program, "pictureWidth");
        pictureHeightLocation = GLES20.glGetUniformLocation(this.program, "pictureHeight");
        whitesLocation = GLES20.glGetUniformLocation(this.program, "whites");
        blacksLocation = GLES20.glGetUniformLocation(this.program, "blacks");
        ambianceLocation = GLES20.glGetUniformLocation(this.program, "ambiance");
        vignetteCenterLocation = GLES20.glGetUniformLocation(this.program, "vignetteCenter");
        vignetteColorLocation = GLES20.glGetUniformLocation(this.program, "vignetteColor");
        vignetteStartLocation = GLES20.glGetUniformLocation(this.program, "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(this.program, "vignetteEnd");
        hazeLocation = GLES20.glGetUniformLocation(this.program, "haze");
        sharpnessLocation = GLES20.glGetUniformLocation(this.program, "sharpness");
    }

    /**
     * The bitmap is re-bound only when it is set and not recycled, because a recycled bitmap
     * cannot be uploaded. Otherwise the previous input stays bound.
     */
    @Override
    public void applyUniforms() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            setInputBitmap(this.bitmap);
        }
        setFloatUniform(this.grainLocation, this.grain = this.grain);
        setFloatUniform(this.colourfulnessLocation, this.colourfulness = this.colourfulness);
        setFloatUniform(this.denoisingLocation, this.denoising = this.denoising);
        // widthScale and heightScale are written to the pictureWidth and pictureHeight uniforms
        // and default to 1.
        setFloatUniform(this.pictureWidthLocation, this.widthScale = this.widthScale);
        setFloatUniform(this.pictureHeightLocation, this.heightScale = this.heightScale);
        setFloatUniform(this.whitesLocation, this.whites = this.whites);
        setFloatUniform(this.blacksLocation, this.blacks = this.blacks);
        setFloatUniform(this.ambianceLocation, this.ambiance = this.ambiance);
        final float[] vignetteCenter = this.vignetteCenter = this.vignetteCenter;
        final int vignetteCenterLocation = this.vignetteCenterLocation;
        // Queued through runOnDraw so the upload happens on the GL thread at draw time, not on the
        // calling thread.
        runOnDraw(new SetFloatArrayUniform(this, vignetteCenterLocation, vignetteCenter));
        setVignetteColor(this.vignetteColor);
        setVignetteStart(this.vignetteStart);
        setVignetteEnd(this.vignetteEnd);
        setFloatUniform(this.hazeLocation, this.haze = this.haze);
        setFloatUniform(this.sharpnessLocation, this.sharpness = this.sharpness);
    }

    /**
     * The location is read when this is called, so call it after initLocations. Earlier calls
     * queue an upload to a location of 0.
     */
    public void setVignetteColor(final float[] vignetteColor) {
        this.vignetteColor = vignetteColor;
        final int vignetteColorLocation = this.vignetteColorLocation;
        runOnDraw(new SetVignetteColorUniform(this, vignetteColorLocation, vignetteColor));
    }

    /**
     * Stores the value first so that applyUniforms later re-sends the same end value.
     */
    public void setVignetteEnd(final float vignetteEnd) {
        setFloatUniform(this.vignetteEndLocation, this.vignetteEnd = vignetteEnd);
    }

    public void setVignetteStart(final float vignetteStart) {
        setFloatUniform(this.vignetteStartLocation, this.vignetteStart = vignetteStart);
    }
}
