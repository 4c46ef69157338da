package playservices;

/** The answer to a module install request: its session, and whether the modules were installed already. */
public final class ModuleInstallResponse {

    public final int sessionId;

    public final boolean alreadyInstalled;

    public ModuleInstallResponse(int sessionId, boolean alreadyInstalled) {
        this.sessionId = sessionId;
        this.alreadyInstalled = alreadyInstalled;
    }
}
