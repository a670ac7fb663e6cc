// Stand-in for PyTorch Lite's Tensor (pytorch_android_lite needs native code that no JVM here
// has): a float32 tensor kept as its data and its shape.
package org.pytorch;

import java.util.Arrays;

public final class Tensor {

    private final float[] data;
    private final long[] shape;

    private Tensor(float[] data, long[] shape) {
        this.data = data;
        this.shape = shape;
    }

    public static Tensor fromBlob(float[] data, long[] shape) {
        long count = 1;
        for (long dim : shape) {
            count *= dim;
        }
        if (count != data.length) {
            throw new IllegalArgumentException("Inconsistent data capacity:" + data.length
                    + " and shape number elements:" + count + " shape:" + Arrays.toString(shape));
        }
        return new Tensor(data.clone(), shape.clone());
    }

    public long[] shape() {
        return shape.clone();
    }

    public float[] getDataAsFloatArray() {
        return data.clone();
    }
}
