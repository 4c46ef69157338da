package l;

import g3.q;

import java.util.ArrayList;

/**
 * What a plug-in gets from the activity it is attached to: i, the activity, and the result
 * listeners that a adds.
 */
public final class y1_2 {

    public final Object i;

    public final ArrayList<q> j = new ArrayList<>();

    public y1_2(Object activity) {
        this.i = activity;
    }

    public void a(q listener) {
        j.add(listener);
    }
}
