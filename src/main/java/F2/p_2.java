package F2;

import F1.c_2;

import G1.j_2;

/** The document scanner API with its features. */
public final class p_2 implements j_2 {

    public final c_2[] a;

    public p_2(c_2[] features) {
        this.a = features;
    }

    @Override
    public c_2[] a() {
        return a;
    }
}
