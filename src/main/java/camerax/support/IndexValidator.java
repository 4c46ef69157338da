package camerax.support;

import java.util.Objects;

public abstract class IndexValidator {
    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        Objects.checkIndex(index, size);
    }
}
