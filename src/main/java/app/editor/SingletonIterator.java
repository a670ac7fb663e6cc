/*
 * An iterator over exactly one value, which may be null. The first call to next returns that
 * value, and any later call throws NoSuchElementException.
 */
package app.editor;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    public final Object value;
    public boolean consumed = false;

    public SingletonIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
