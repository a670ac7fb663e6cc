/*
 * Presents the first length slots of a supplied array as an immutable list. The array is stored as
 * given, and internalArray with a start of 0 lets callers read it directly.
 */
package app.editor;

/*
 * An implementation of {@link ImmutableList} backed by an array.
 */

public class ArrayBackedImmutableList<E> extends ImmutableList<E> {
  /** Empty list. */
  public static final ImmutableList<Object> EMPTY = new ArrayBackedImmutableList<>(new Object[0], 0);

  public final transient Object[] elements;
  public final transient int length;

  public ArrayBackedImmutableList(Object[] array, int size) {
    this.elements = array;
    this.length = size;
  }

  @Override
  public int copyInto(Object[] into, int dst) {
    // Copies length items to into starting at dst and returns the next free index: dst 4 with
    // length 3 fills 4 to 6 and returns 7.
    System.arraycopy(elements, 0, into, dst, length);
    return dst + length;
  }

  @Override
  public Object[] internalArray() {
    return elements;
  }

  @Override
  public int internalLength() {
    return length;
  }

  @Override
  public int internalArrayStart() {
    return 0;
  }

  @Override
  public E get(int index) {
    BlurUtils.checkIndex(index, length);
    @SuppressWarnings("unchecked")
    E result = (E) elements[index];
    return result;
  }

  @Override
  public int size() {
    return length;
  }
}
