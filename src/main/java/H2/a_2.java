package H2;

/**
 * Builds the scanner options: a gallery import, b page limit, c result formats, d all new features
 * by default, e filter, f shadow removal, g stain removal.
 */
public final class a_2 {

    public boolean a;

    public int b;

    public int[] c;

    public boolean d;

    public boolean e;

    public boolean f;

    public boolean g;
}
