/*
 * A read-only list over the entries of a SingleEntryMap. Each call to get builds a new immutable
 * Map.Entry from the map's interleaved key and value array, and the size always mirrors the map's
 * entryCount.
 */
package camerax.support;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableListBase {
  public final SingleEntryMap backingMap;

  public EntryListView(SingleEntryMap singleEntryMap) {
    this.backingMap = singleEntryMap;
  }

  @Override
  public final Object get(int index) {
    SingleEntryMap singleEntryMap = this.backingMap;
    // The index is checked against entryCount, so index 0 is the only valid one while that count
    // is 1.
    IndexValidator.checkIndex(index, singleEntryMap.entryCount);
    // Keys and values are stored interleaved: key at 2 * index, value right after it.
    int keyPosition = index + index;
    Object[] entries = singleEntryMap.entries;
    Object key = entries[keyPosition];
    // A null key or value fails requireNonNull instead of being returned inside an entry.
    Objects.requireNonNull(key);
    Object value = entries[keyPosition + 1];
    Objects.requireNonNull(value);
    return new AbstractMap.SimpleImmutableEntry(key, value);
  }

  @Override
  public final int size() {
    return this.backingMap.entryCount;
  }
}
