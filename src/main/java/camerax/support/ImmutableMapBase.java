/*
 * Answers lookups for one fixed key, compared with equals, and shows its single pair as a set
 * whose contents are built from a key-then-value array.
 */
package camerax.support;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Read-only map of one entry; AbstractMap refuses put.
 */
public class ImmutableMapBase extends AbstractMap {
    public final Object key;
    public final Object value;

    public ImmutableMapBase(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object get(Object key) {
        return this.key.equals(key) ? this.value : null;
    }

    @Override
    public Set entrySet() {
        // Each call builds a new set, with the pair laid out key first and value second.
        return new SingleEntryMap(this, new Object[] {this.key, this.value});
    }
}
