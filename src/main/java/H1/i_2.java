package H1;

import A.f0_2;

import F1.c_2;

/**
 * Builds a call to Play services: a the features it needs, b whether it may auto-resolve, c its
 * method key, d its remote part. a() gives the call.
 */
public final class i_2 {

    public c_2[] a;

    public boolean b;

    public int c;

    public f0_2 d;

    public i_2 a() {
        return this;
    }
}
