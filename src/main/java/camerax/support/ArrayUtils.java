/*
 * Clears the slots of an array from fromIndex up to, but not including, toIndex by setting them to
 * null; an empty or inverted range changes nothing.
 */
package camerax.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final void fill(Object[] objArr, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (fromIndex < toIndex) {
            objArr[fromIndex] = null;
            fromIndex++;
        }
    }
}
