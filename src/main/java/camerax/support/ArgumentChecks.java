/*
 * Throws IllegalArgumentException carrying the given message whenever a required condition is
 * false.
 */
package camerax.support;

public abstract class ArgumentChecks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
