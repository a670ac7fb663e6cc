// Stand-in for PyTorch Lite's IValue: a value passed into or out of a Module (here, a tensor).
package org.pytorch;

public final class IValue {

    private final Object value;

    private IValue(Object value) {
        this.value = value;
    }

    public static IValue from(Tensor tensor) {
        return new IValue(tensor);
    }

    public boolean isTensor() {
        return value instanceof Tensor;
    }

    public Tensor toTensor() {
        if (!isTensor()) {
            throw new IllegalStateException("Expected IValue type Tensor");
        }
        return (Tensor) value;
    }
}
