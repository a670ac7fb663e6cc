package app.editor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * A two-input GPUImage filter (the picture and an input bitmap) whose uniforms its users set
 * directly.
 */
public class GlFilter extends GPUImageTwoInputFilter {

    public GlFilter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
