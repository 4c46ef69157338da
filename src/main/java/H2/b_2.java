package H2;

/**
 * The scanner options, fields a to g as in the builder.
 */
public final class b_2 {

    public final boolean a;

    public final int b;

    public final int[] c;

    public final boolean d;

    public final boolean e;

    public final boolean f;

    public final boolean g;

    public b_2(a_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
    }
}
