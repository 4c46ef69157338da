/*
 * Unit tests for the small helpers in camerax.support: list and set views over arrays, index range
 * checks, template formatting, audio timing math and the type chain field encoders. Each test
 * calls its helper directly, without Robolectric.
 */
package camerax.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import encoding.FieldEncoder;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class SupportTest {

    @Test
    public void arrayBackedListShowsItsFirstElementCountItems() {
        // Only the first 2 of the 3 array slots belong to the list, so index 2 is out of bounds
        // even though the array holds "c".
        ArrayBackedList list = new ArrayBackedList(2, new Object[] {"a", "b", "c"});
        assertEquals(List.of("a", "b"), new ArrayList<>(list));
        assertEquals("b", list.listIterator(1).next());
        Object[] copy = new Object[3];
        // copyIntoArray returns how many items it wrote and leaves the rest of the target array
        // untouched.
        assertEquals(2, list.copyIntoArray(copy));
        assertArrayEquals(new Object[] {"a", "b", null}, copy);
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
    }

    @Test
    public void singleEntryMapIsTheSetOfItsMapsEntry() {
        // The entry set of a one-entry map compares and hashes like any Set that holds that single
        // entry, and contains checks both key and value.
        SingleEntryMap entries = (SingleEntryMap) new ImmutableMapBase("k", "v").entrySet();
        SimpleEntry entry = new SimpleEntry("k", "v");
        SimpleEntry other = new SimpleEntry("k", "w");
        assertTrue(entries.contains(entry));
        assertFalse(entries.contains(other));
        assertEquals(List.of(entry), new ArrayList<>(entries));
        assertTrue(entries.equals(Set.of(entry)));
        assertFalse(entries.equals(Set.of(other)));
        assertEquals(Set.of(entry).hashCode(), entries.hashCode());
        Object[] copy = new Object[1];
        assertEquals(1, entries.copyIntoArray(copy));
        assertEquals(entry, copy[0]);
    }

    @Test
    public void rangesCheckBoundsThenOrder() {
        // A toIndex equal to the length is allowed; bounds are checked before order, so 4 past
        // length 3 gives IndexOutOfBoundsException, while 2 > 1 within bounds gives
        // IllegalArgumentException.
        Ranges.checkFromToIndex(0, 3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> Ranges.checkFromToIndex(0, 4, 3));
        assertEquals("fromIndex: 2 > toIndex: 1",
                assertThrows(IllegalArgumentException.class, () -> Ranges.checkFromToIndex(2, 1, 3)).getMessage());
    }

    @Test
    public void templateFormatterFillsPlaceholdersAndAppendsTheRest() {
        // Missing arguments leave later placeholders as %s; extra arguments are appended in
        // brackets after the text, null included.
        assertEquals("1-%s", TemplateFormatter.formatTemplate("%s-%s", 1));
        assertEquals("1 [2, null]", TemplateFormatter.formatTemplate("%s", 1, 2, null));
    }

    @Test
    public void audioTimeMathConvertsAndRefusesZeroRates() {
        // 24000 samples at 48000 per second is half a second, 500000000 ns; 10 bytes at 4 per
        // frame rounds down to 2 frames.
        assertEquals(500000000L, AudioTimeMath.samplesToNanos(24000, 48000));
        assertEquals(2L, AudioTimeMath.bytesToFrames(10, 4));
        assertEquals("bytesPerFrame must be greater than 0.",
                assertThrows(IllegalArgumentException.class, () -> AudioTimeMath.bytesToFrames(10, 0)).getMessage());
    }

    @Test
    public void arrayUtilsAndSingletonLists() {
        Object[] array = {"a", "b", "c"};
        // fill nulls indices 0 and 1; the end index 2 is exclusive.
        ArrayUtils.fill(array, 0, 2);
        assertArrayEquals(new Object[] {null, null, "c"}, array);
        assertEquals(List.of("x"), SingletonLists.singletonList2("x"));
    }

    @Test
    public void typeChainSpecsLoadAndRefuseToEncode() {
        // Loading each spec's singleton must succeed, and its encode must throw
        // UnsupportedOperationException.
        for (FieldEncoder encoder : new FieldEncoder[] {TypeChainSpec1a.INSTANCE, TypeChainSpec1b.INSTANCE,
                TypeChainSpec2a.INSTANCE, TypeChainSpec2b.INSTANCE, TypeChainSpec2c.INSTANCE, TypeChainSpec2d.INSTANCE,
                TypeChainSpec3a.INSTANCE, TypeChainSpec3b.INSTANCE, TypeChainSpec3c.INSTANCE, TypeChainSpec3d.INSTANCE,
                TypeChainSpec4a.INSTANCE, TypeChainSpec4b.INSTANCE}) {
            assertThrows(UnsupportedOperationException.class, () -> encoder.encode("value", null));
        }
    }
}
