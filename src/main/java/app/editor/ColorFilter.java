package app.editor;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The adjust screen's renderer: brightness, contrast, highlights, shadows, glow, saturation and
 * white balance (temperature and tint), applied one after another into its texture.
 */
public class ColorFilter {
    public static float[] vertexCoords = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
    public static float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public final GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(0.0f);
    public final GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(1.0f);
    public final GPUImageHighlightShadowFilter highlightsFilter = new GPUImageHighlightShadowFilter(0.0f, 1.0f);
    public final GPUImageHighlightShadowFilter shadowsFilter = new GPUImageHighlightShadowFilter(0.0f, 1.0f);
    public final GPUImageExposureFilter glowFilter = new GPUImageExposureFilter(0.0f);
    public final GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(1.0f);
    public final GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
    public final List<GPUImageFilter> filters = Arrays.asList(brightnessFilter, contrastFilter,
            highlightsFilter, shadowsFilter, glowFilter, saturationFilter, whiteBalanceFilter);

    public int texture;
    public int tempTexture;
    public boolean initialized = false;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public int height = 1;
    public int width = 1;

    /** The argument is ignored, as in the other renderers. */
    public ColorFilter(int i) {
        this.vertexBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.vertexBuffer.put(vertexCoords)).position(0);
        this.textureBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(textureCoords.length * 4));
        ((Buffer) this.textureBuffer.put(textureCoords)).position(0);
    }

    /**
     * Maps a slider position (0..100) onto the adjustment's values: 0..50 onto low..middle and
     * 50..100 onto middle..high. Without a range the values run from -1 through 0 to 1.
     */
    public float logicalRange(int progress, float[] range) {
        float[] r = range != null ? range : new float[]{-1.0f, 0.0f, 1.0f};
        if (progress <= 50) {
            return r[0] + (r[1] - r[0]) * progress / 50.0f;
        }
        return r[1] + (r[2] - r[1]) * (progress - 50) / 50.0f;
    }

    /** Puts every adjustment back to its neutral value. */
    public void resetFilters() {
        brightnessFilter.setBrightness(0.0f);
        contrastFilter.setContrast(1.0f);
        highlightsFilter.setHighlights(1.0f);
        shadowsFilter.setShadows(0.0f);
        glowFilter.setExposure(0.0f);
        saturationFilter.setSaturation(1.0f);
        whiteBalanceFilter.setTemperature(5000.0f);
        whiteBalanceFilter.setTint(0.0f);
    }

    /** Runs once until release: sizes the filters and makes the two textures they draw into. */
    public void setup(int i, int i2) {
        if (!this.initialized) {
            this.width = i;
            this.height = i2;
            this.texture = newTexture();
            this.tempTexture = newTexture();
            for (GPUImageFilter filter : filters) {
                filter.ifNeedInit();
                filter.onOutputSizeChanged(i, i2);
            }
            this.initialized = true;
        }
    }

    private int newTexture() {
        int t = GlUtils.createTexture();
        GlUtils.bindTexture(t);
        GlUtils.allocateTexture(this.width, this.height);
        return t;
    }

    public void release() {
        if (this.initialized) {
            GlUtils.deleteTexture(this.texture);
            GlUtils.deleteTexture(this.tempTexture);
            this.texture = 0;
            this.tempTexture = 0;
            this.initialized = false;
        }
    }

    /**
     * Draws the input through each adjustment in turn, going back and forth between the two
     * textures, so the last one ends in texture.
     */
    public void draw(int i, int i2) {
        int input = i;
        int count = filters.size();
        int target = (count % 2 == 1) ? this.texture : this.tempTexture;
        for (GPUImageFilter filter : filters) {
            GlUtils.attachTexture(i2, target);
            GLES20.glViewport(0, 0, this.width, this.height);
            GLES20.glClear(16640);
            filter.onDraw(input, this.vertexBuffer, this.textureBuffer);
            input = target;
            target = (target == this.texture) ? this.tempTexture : this.texture;
        }
    }
}
