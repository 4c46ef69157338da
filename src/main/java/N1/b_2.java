package N1;

import F1.c_2;

import java.util.Comparator;

/** Orders features by name, then version: i. */
public final class b_2 implements Comparator<c_2> {

    public static final b_2 i = new b_2();

    @Override
    public int compare(c_2 first, c_2 second) {
        int byName = first.a.compareTo(second.a);
        return byName != 0 ? byName : Long.compare(first.b, second.b);
    }
}
