package G1;

/** No API options: a. */
public final class b_2 implements a_2 {

    public static final b_2 a = new b_2();
}
