/*
 * A GPUImage filter whose three parameters are set once when the program is initialized. The
 * shader averages the four axis neighbours at radius pixels and subtracts that average from the
 * pixel. It adds this difference back scaled by factor / 10, clamped to 0 to 1, and keeps alpha.
 */
package caldator;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * High-pass detail boost: the difference between each pixel and its neighbourhood at `radius`
 * pixels (in an image of `size` width and height) is added back `factor` times, bringing out edges
 * and the bokeh's highlights.
 */
public class HighPassFilter extends GPUImageFilter {

    /**
     * radius / size turns pixels into texture coordinates. Example with factor 10: a centre of 0.6
     * whose neighbours average 0.5 becomes 0.6 + 0.1 = 0.7. Flat areas, where the difference is 0,
     * are left unchanged.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float radius;\n"
            + "uniform vec2 size;\n"
            + "uniform float factor;\n"
            + "void main() {\n"
            + "  vec2 d = radius / size;\n"
            + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec4 n = texture2D(inputImageTexture, textureCoordinate + vec2(d.x, 0.0))\n"
            + "         + texture2D(inputImageTexture, textureCoordinate - vec2(d.x, 0.0))\n"
            + "         + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d.y))\n"
            + "         + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, d.y));\n"
            + "  vec3 high = c.rgb - n.rgb / 4.0;\n"
            + "  gl_FragColor = vec4(clamp(c.rgb + high * factor / 10.0, 0.0, 1.0), c.a);\n"
            + "}\n";

    private final float radius;
    /**
     * The image's width and height in pixels, as two floats. It is not updated when the output
     * size changes, so it must match the image the filter runs on.
     */
    private final float[] size;
    private final float factor;

    public HighPassFilter(float radius, float[] size, float factor) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.radius = radius;
        this.size = size;
        this.factor = factor;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int program = getProgram();
        setFloat(GLES20.glGetUniformLocation(program, "radius"), radius);
        setFloatVec2(GLES20.glGetUniformLocation(program, "size"), size);
        setFloat(GLES20.glGetUniformLocation(program, "factor"), factor);
    }
}
