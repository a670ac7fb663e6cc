package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import app.editor.BufferUtils;
import app.editor.GlUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Renderer that draws a layer picture (an overlay, or the picture on the fit screen's background)
 * over the input, placed by its LayerItem, at an opacity, blended normally or by multiplying.
 */
public class LayerSettings extends GPUImageTwoInputFilter {
    public static final int NORMAL = 0;
    public static final int MULTIPLY = 1;

    public static final String LAYER_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform highp mat3 layerMatrix;\n"
            + "uniform lowp float opacity;\n"
            + "uniform lowp float multiply;\n"
            + "void main() {\n"
            + "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec2 uv = (layerMatrix * vec3(textureCoordinate, 1.0)).xy;\n"
            + "    lowp vec4 layer = vec4(0.0);\n"
            + "    if (uv.x >= 0.0 && uv.x <= 1.0 && uv.y >= 0.0 && uv.y <= 1.0) {\n"
            + "        layer = texture2D(inputImageTexture2, uv);\n"
            + "    }\n"
            + "    lowp vec3 blended = mix(layer.rgb, base.rgb * layer.rgb, multiply);\n"
            + "    gl_FragColor = vec4(mix(base.rgb, blended, layer.a * opacity), base.a);\n"
            + "}";

    public static float[] vertexCoords = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
    public static float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public final int blendMode;
    public int texture;
    public boolean initialized = false;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public int width = 1;
    public int height = 1;
    /** Opacity from 0 to 100. */
    public int opacity = 100;
    public float scale = 1.0f;
    public float rotation = 0.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    private int matrixLocation;
    private int opacityLocation;
    private int multiplyLocation;

    public LayerSettings() {
        this(NORMAL);
    }

    public LayerSettings(int blendMode) {
        super(LAYER_FRAGMENT_SHADER);
        this.blendMode = blendMode;
        this.vertexBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(vertexCoords.length * 4));
        ((Buffer) this.vertexBuffer.put(vertexCoords)).position(0);
        this.textureBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(textureCoords.length * 4));
        ((Buffer) this.textureBuffer.put(textureCoords)).position(0);
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        // Before the program exists the value is only kept; onInitialized sends it.
        if (isInitialized()) {
            setFloat(opacityLocation, opacity / 100.0f);
        }
    }

    /** The layer's place: its width as a share of the input's, its turn in degrees, its centre. */
    public void setTransform(float scale, float rotation, float offsetX, float offsetY) {
        this.scale = scale;
        this.rotation = rotation;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if (isInitialized()) {
            setUniformMatrix3f(matrixLocation, layerMatrix());
        }
    }

    /**
     * From the input's texture coordinates to the layer's: about the layer's centre (offsets run
     * from -1 to 1 across the input), turned back by the rotation and divided by the layer's size.
     */
    public float[] layerMatrix() {
        Bitmap layer = getBitmap();
        float aspect = layer != null && layer.getWidth() > 0 ? (float) layer.getHeight() / layer.getWidth() : 1.0f;
        float layerWidth = Math.max(0.0001f, scale) * width;
        float layerHeight = layerWidth * aspect;
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float cx = 0.5f + offsetX / 2.0f;
        float cy = 0.5f - offsetY / 2.0f;
        // u = ((x - cx) * W * cos + (y - cy) * H * sin) / lw + 0.5, v likewise with -sin, cos.
        float a = width * cos / layerWidth;
        float b = height * sin / layerWidth;
        float c = -width * sin / layerHeight;
        float d = height * cos / layerHeight;
        float tx = 0.5f - a * cx - b * cy;
        float ty = 0.5f - c * cx - d * cy;
        // Column-major, as GL reads it.
        return new float[]{a, c, 0.0f, b, d, 0.0f, tx, ty, 1.0f};
    }

    @Override
    public void onInit() {
        super.onInit();
        matrixLocation = GLES20.glGetUniformLocation(getProgram(), "layerMatrix");
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
        multiplyLocation = GLES20.glGetUniformLocation(getProgram(), "multiply");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(opacityLocation, opacity / 100.0f);
        setFloat(multiplyLocation, blendMode == MULTIPLY ? 1.0f : 0.0f);
        setUniformMatrix3f(matrixLocation, layerMatrix());
    }

    /** Runs once until release: makes the output texture and the program at this size. */
    public void setup(int i, int i2) {
        if (!this.initialized) {
            this.width = i;
            this.height = i2;
            int t = GlUtils.createTexture();
            GlUtils.bindTexture(t);
            GlUtils.allocateTexture(this.width, this.height);
            this.texture = t;
            ifNeedInit();
            onOutputSizeChanged(i, i2);
            setUniformMatrix3f(matrixLocation, layerMatrix());
            this.initialized = true;
        }
    }

    public void release() {
        if (this.initialized) {
            if (this.texture != 0) {
                GlUtils.deleteTexture(this.texture);
            }
            this.texture = 0;
            this.initialized = false;
        }
    }

    public void draw(int i, int i2) {
        GlUtils.attachTexture(i2, this.texture);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glClear(16640);
        onDraw(i, this.vertexBuffer, this.textureBuffer);
    }
}
