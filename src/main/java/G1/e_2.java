package G1;

/** The settings of a Play services client: b, the default ones. */
public final class e_2 {

    public static final e_2 b = new e_2();
}
