package playservices;

/**
 * Builds a call to Play services: the features it needs, whether it may auto-resolve, its method
 * key and its remote part. build() gives the call.
 */
public final class CallBuilder {

    public Feature[] features;

    public boolean autoResolvable;

    public int methodKey;

    public ModuleInstallCall remoteCall;

    public CallBuilder build() {
        return this;
    }
}
