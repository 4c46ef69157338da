package collections;

import tuples.KeyValue;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {

    /** A map of the pairs, in their order; a later pair replaces an earlier one with its key. */
    public static Map<Object, Object> of(KeyValue[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
