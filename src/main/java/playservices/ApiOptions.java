package playservices;

/** The options of a Play services API. */
public interface ApiOptions {
}
