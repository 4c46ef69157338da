/*
 * Wraps an object in a single-element List from Collections.singletonList, and checks the returned
 * list is non-null.
 */
package camerax.support;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class SingletonLists {
    public static List singletonList2(Object obj) {
        List<Object> singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
