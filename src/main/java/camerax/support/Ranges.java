/*
 * Checks a half-open range [fromIndex, toIndex) against a size. For example, (-1, 2, 5) throws
 * IndexOutOfBoundsException, while (3, 2, 5) passes that check and then throws
 * IllegalArgumentException.
 */
package camerax.support;

import shared.Helpers;

public abstract class Ranges {
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Helpers.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }
}
