package playservices;

import android.content.Context;

import tasks.PendingTask;

/**
 * The client of Play services' module install service, with its context. runCall runs a call and
 * gives its task.
 */
public final class ModuleInstallClient {

    public static final Api API = new Api("ModuleInstall.API");

    public final Context context;

    public ModuleInstallClient(Context context, Api api, ApiOptions options, ClientSettings settings) {
        this.context = context;
    }

    public PendingTask runCall(int method, CallBuilder call) {
        PendingTask task = new PendingTask();
        call.remoteCall.run(task);
        return task;
    }
}
