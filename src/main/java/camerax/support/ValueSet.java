/*
 * Base for immutable sets. It supplies Set equality and hashing from size, containsAll and
 * iteration, and holds a list-view cache that subclasses fill lazily.
 */
package camerax.support;

import java.util.Iterator;
import java.util.Set;

public abstract class ValueSet extends AbstractImmutableCollection implements Set {

    /**
     * This cache is left null until a subclass first needs the list view.
     */
    public transient ImmutableListBase asList;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            try {
                // Equal sizes plus containsAll are enough for equality. A NullPointerException or
                // ClassCastException from the other set yields false.
                if (size() == set.size()) {
                    if (!containsAll(set)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    public final int hashCode() {
        Iterator<Object> it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The hash is the sum of element hashes, with null counted as 0, so it is independent
            // of iteration order.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

}
