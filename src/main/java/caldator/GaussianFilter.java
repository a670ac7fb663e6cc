/*
 * A GPUImage filter that blurs the image and then tints it with the preset's colours. The fragment
 * shader samples the input in the four axis directions at rings firstStep to steps minus 1, with
 * each ring weighted by a Gaussian of its index. It then blends the blur toward a bilinear mix of
 * four corner colours, scaled by luminance. The fixed parameters are uploaded once in
 * onInitialized. The texel size depends on the output size, so it is set in onOutputSizeChanged.
 */
package caldator;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The bokeh pass: a Gaussian-weighted blur over `steps` rings spread `spread` texels apart
 * (starting from ring `firstStep`), whose bright areas are then coloured with a four-colour
 * gradient (top-left, top-right, bottom-left, bottom-right colours, RGBA 0 to 1), so the blurred
 * lights take the preset's colours.
 */
public class GaussianFilter extends GPUImageFilter {

    /**
     * The loop has a constant bound of 40, because GLSL ES 2.0 loops need constant bounds, so
     * steps above 40 act as 40. Example with steps 10: ring 5 has weight exp(-25/201) ≈ 0.883.
     * Ring 0 samples the centre four times at weight 1. If firstStep is at least steps, total
     * stays 0 and the unblurred pixel is used. The output is 40 % blur and 60 % tint times
     * luminance times 1.5, and it keeps the blur's alpha.
     */
    private static final String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float spread;\n"
            + "uniform int steps;\n"
            + "uniform int firstStep;\n"
            + "uniform vec2 texel;\n"
            + "uniform vec4 color0;\n"
            + "uniform vec4 color1;\n"
            + "uniform vec4 color2;\n"
            + "uniform vec4 color3;\n"
            + "void main() {\n"
            + "  vec4 sum = vec4(0.0);\n"
            + "  float total = 0.0;\n"
            + "  for (int i = 0; i < 40; i++) {\n"
            + "    if (i >= steps) break;\n"
            + "    if (i < firstStep) continue;\n"
            + "    float r = float(i) * spread;\n"
            + "    float w = exp(-float(i * i) / (2.0 * float(steps * steps) + 1.0));\n"
            + "    sum += w * texture2D(inputImageTexture, textureCoordinate + vec2(r, 0.0) * texel);\n"
            + "    sum += w * texture2D(inputImageTexture, textureCoordinate - vec2(r, 0.0) * texel);\n"
            + "    sum += w * texture2D(inputImageTexture, textureCoordinate + vec2(0.0, r) * texel);\n"
            + "    sum += w * texture2D(inputImageTexture, textureCoordinate - vec2(0.0, r) * texel);\n"
            + "    total += 4.0 * w;\n"
            + "  }\n"
            + "  vec4 blurred = total > 0.0 ? sum / total : texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec4 top = mix(color0, color1, textureCoordinate.x);\n"
            + "  vec4 bottom = mix(color2, color3, textureCoordinate.x);\n"
            + "  vec4 tint = mix(top, bottom, textureCoordinate.y);\n"
            + "  float light = dot(blurred.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "  gl_FragColor = vec4(mix(blurred.rgb, tint.rgb * light * 1.5, 0.6), blurred.a);\n"
            + "}\n";

    private final float spread;
    private final int steps;
    private final int firstStep;
    private final float[][] colors;

    public GaussianFilter(float spread, int steps, int firstStep, float[] color0, float[] color1, float[] color2, float[] color3) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.spread = spread;
        this.steps = steps;
        this.firstStep = firstStep;
        // Each array is uploaded as a vec4, so each must hold four values, RGBA.
        this.colors = new float[][]{color0, color1, color2, color3};
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int program = getProgram();
        // The names looked up here must match the uniform names in FRAGMENT_SHADER, or the value
        // is not applied.
        setFloat(GLES20.glGetUniformLocation(program, "spread"), spread);
        setInteger(GLES20.glGetUniformLocation(program, "steps"), steps);
        setInteger(GLES20.glGetUniformLocation(program, "firstStep"), firstStep);
        for (int i = 0; i < 4; i++) {
            // "color" + i produces color0 to color3, matching the constructor's argument order.
            setFloatVec4(GLES20.glGetUniformLocation(program, "color" + i), colors[i]);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // This converts spread from texels to texture coordinates. Example: width 1080 gives
        // texel.x ≈ 0.000926, so with spread 2, ring 3 samples 6 pixels to each side.
        setFloatVec2(GLES20.glGetUniformLocation(getProgram(), "texel"), new float[]{1f / width, 1f / height});
    }
}
