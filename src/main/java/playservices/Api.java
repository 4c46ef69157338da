package playservices;

/** A Play services API, by name. */
public final class Api {

    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
