package G1;

import F1.c_2;

/** An API that a gives the Play services features of. */
public interface j_2 {

    c_2[] a();
}
