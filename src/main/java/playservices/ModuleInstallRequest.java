package playservices;

import java.util.List;

/** A module install request: the features to install. */
public final class ModuleInstallRequest {

    public final List features;

    public final boolean urgent;

    public ModuleInstallRequest(List features, boolean urgent, Object listener, Object executor) {
        this.features = features;
        this.urgent = urgent;
    }
}
