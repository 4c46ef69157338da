package playservices;

/** An API that needs optional Play services features. */
public interface OptionalModuleApi {

    Feature[] getOptionalFeatures();
}
