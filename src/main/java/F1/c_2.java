package F1;

/**
 * A Play services feature: a its name, b its version.
 */
public final class c_2 {

    public final String a;

    public final long b;

    public c_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
