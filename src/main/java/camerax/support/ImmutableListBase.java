package camerax.support;

import java.util.AbstractList;

/**
 * Read-only list over get and size; AbstractList refuses every change.
 */
public abstract class ImmutableListBase extends AbstractList {

    /** Writes the elements from array index 0 and returns their count. */
    public int copyIntoArray(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    // A list with no backing array of its own has an empty range and a null array.
    public int internalLength() {
        return 0;
    }

    public int internalArrayStart() {
        return 0;
    }

    public Object[] internalArray() {
        return null;
    }
}
