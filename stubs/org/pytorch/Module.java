// Stand-in for PyTorch Lite's Module (its runtime is native code that no JVM here has). In place
// of the app's segmentation model, forward() computes a foreground mask from the input image
// itself: each pixel's distance from the mean colour of the image's border.
package org.pytorch;

public class Module {

    private boolean destroyed;

    Module() {
    }

    /**
     * Takes one image tensor of shape [1, 3, H, W] and gives a mask tensor of shape [1, 1, H, W]:
     * near 0 where a pixel has the border's colour (background), higher the more it differs.
     */
    public IValue forward(IValue... inputs) {
        if (destroyed) {
            throw new IllegalStateException("Module has been destroyed");
        }
        if (inputs.length != 1) {
            throw new IllegalArgumentException("Expected 1 input, got " + inputs.length);
        }
        Tensor input = inputs[0].toTensor();
        long[] shape = input.shape();
        if (shape.length != 4 || shape[0] != 1 || shape[1] != 3) {
            throw new IllegalArgumentException("Expected an input of shape [1, 3, H, W]");
        }
        int height = (int) shape[2];
        int width = (int) shape[3];
        int plane = height * width;
        float[] image = input.getDataAsFloatArray();

        float[] border = new float[3];
        int borderCount = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || x == 0 || y == height - 1 || x == width - 1) {
                    for (int c = 0; c < 3; c++) {
                        border[c] += image[c * plane + y * width + x];
                    }
                    borderCount++;
                }
            }
        }
        for (int c = 0; c < 3; c++) {
            border[c] /= borderCount;
        }

        float[] mask = new float[plane];
        for (int i = 0; i < plane; i++) {
            float sum = 0f;
            for (int c = 0; c < 3; c++) {
                float d = image[c * plane + i] - border[c];
                sum += d * d;
            }
            mask[i] = (float) Math.sqrt(sum);
        }
        return IValue.from(Tensor.fromBlob(mask, new long[]{1, 1, height, width}));
    }

    public void destroy() {
        destroyed = true;
    }
}
