package playservices;

/** No API options. */
public final class NoOptions implements ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();
}
