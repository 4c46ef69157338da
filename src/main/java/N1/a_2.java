package N1;

import java.util.List;

/** A module install request: a, the features to install. */
public final class a_2 {

    public final List a;

    public final boolean b;

    public a_2(List features, boolean urgent, Object listener, Object executor) {
        this.a = features;
        this.b = urgent;
    }
}
