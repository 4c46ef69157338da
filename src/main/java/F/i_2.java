package F;

/** A Play services API, by name. */
public final class i_2 {

    public final String a;

    public i_2(String name) {
        this.a = name;
    }
}
