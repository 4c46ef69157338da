package playservices;

/** The document scanner API with its features. */
public final class ScannerApi implements OptionalModuleApi {

    public final Feature[] features;

    public ScannerApi(Feature[] features) {
        this.features = features;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return features;
    }
}
