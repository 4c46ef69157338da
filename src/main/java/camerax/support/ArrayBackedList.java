/*
 * An immutable list view over the first elementCount slots of an Object array. The array and its
 * bounds are exposed to ImmutableListBase, so callers can copy or index elements without a new
 * allocation.
 */
package camerax.support;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableListBase {
  public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);

  /**
   * The same array is returned by internalArray; it may be longer than elementCount, and slots
   * past the count are never read.
   */
  public final transient Object[] elements;
  public final transient int elementCount;

  public ArrayBackedList(int elementCount, Object[] elements) {
    this.elements = elements;
    this.elementCount = elementCount;
  }

  @Override
  public final int copyIntoArray(Object[] array) {
    Object[] elements = this.elements;
    int elementCount = this.elementCount;
    // The target array must hold at least elementCount slots, since copying always starts at index
    // 0 on both sides.
    System.arraycopy(elements, 0, array, 0, elementCount);
    return elementCount;
  }

  @Override
  public final int internalLength() {
    return this.elementCount;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return this.elements;
  }

  @Override
  public final Object get(int index) {
    // The index is bounds-checked against elementCount, not elements.length, and a null slot fails
    // requireNonNull.
    IndexValidator.checkIndex(index, this.elementCount);
    Object obj = this.elements[index];
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override
  public final int size() {
    return this.elementCount;
  }
}
