package T1;

import F1.c_2;

/** Holds c, the module install feature of Play services. */
public final class d_2 {

    public static final c_2 c = new c_2("module_install", 1);
}
