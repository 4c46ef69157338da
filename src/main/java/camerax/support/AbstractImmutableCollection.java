package camerax.support;

import java.util.AbstractCollection;

/**
 * Read-only collection: AbstractCollection refuses add, and its iterators refuse remove.
 */
public abstract class AbstractImmutableCollection extends AbstractCollection {

    /** Writes the elements from array index 0 and returns their count. */
    public abstract int copyIntoArray(Object[] array);
}
