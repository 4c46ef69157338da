package F2;

import F1.c_2;

/** Holds a, the document scanner's Play services feature. */
public final class i_2 {

    public static final c_2 a = new c_2("mlkit_docscan_ui", 1);
}
