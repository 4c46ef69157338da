package playservices;

import com.google.android.gms.moduleinstall.ModuleInstallService;

import tasks.PendingTask;

/**
 * The remote part of a module install call: asks Play services' module install service for the
 * request's features and completes the task with its answer.
 */
public final class ModuleInstallCall {

    public final ModuleInstallClient client;

    public final ModuleInstallRequest request;

    public ModuleInstallCall(ModuleInstallClient client, ModuleInstallRequest request) {
        this.client = client;
        this.request = request;
    }

    public void run(PendingTask task) {
        try {
            task.setResult(ModuleInstallService.install(client.context, request.features));
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
