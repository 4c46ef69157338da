/*
 * A one-entry Set of Map.Entry views over an ImmutableMapBase. The entries array interleaves key
 * and value, and the lazily built EntryListView serves iteration and copying.
 */
package camerax.support;

import java.util.Iterator;
import java.util.Map;

public final class SingleEntryMap extends ValueSet {
  public final transient Object[] entries;
  public final transient int entryCount;
  public final transient ImmutableMapBase map;

  public SingleEntryMap(ImmutableMapBase immutableMap, Object[] entries) {
    this.map = immutableMap;
    this.entries = entries;
    // The count is fixed at 1 whatever the length of entries, so only the first key and value pair
    // is ever exposed.
    this.entryCount = 1;
  }

  @Override
  public final int copyIntoArray(Object[] array) {
    ImmutableListBase immutableListBase = this.asList;
    // The EntryListView is built on first use and cached in asList; iterator uses the same cache.
    if (immutableListBase == null) {
      immutableListBase = new EntryListView(this);
      this.asList = immutableListBase;
    }
    return immutableListBase.copyIntoArray(array);
  }

  @Override
  public final boolean contains(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) object;
      Object key = entry.getKey();
      Object value = entry.getValue();
      // Membership is decided by looking the key up in the backing map. A null value, or a value
      // unequal to the map's value for that key, gives false.
      if (value != null && value.equals(this.map.get(key))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Iterator iterator() {
    ImmutableListBase immutableListBase = this.asList;
    if (immutableListBase == null) {
      immutableListBase = new EntryListView(this);
      this.asList = immutableListBase;
    }
    return immutableListBase.listIterator(0);
  }

  @Override
  public final int size() {
    return this.entryCount;
  }
}
