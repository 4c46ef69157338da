/*
 * Sorts Feature values with one shared stateless instance; a null name throws
 * NullPointerException.
 */
package playservices;

import java.util.Comparator;

/** Orders features by name, then version. */
public final class FeatureComparator implements Comparator<Feature> {

    public static final FeatureComparator INSTANCE = new FeatureComparator();

    @Override
    public int compare(Feature first, Feature second) {
        int byName = first.name.compareTo(second.name);
        // Versions break ties only: ("a",5) precedes ("b",1), ("a",1) precedes ("a",2).
        return byName != 0 ? byName : Long.compare(first.version, second.version);
    }
}
