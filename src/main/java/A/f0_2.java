package A;

import com.google.android.gms.moduleinstall.ModuleInstallService;

import tasks.PendingTask;

/**
 * The remote part of a module install call: asks Play services' module install service for the
 * request's features and completes the task with its answer.
 */
public final class f0_2 {

    public final N1.g_2 a;

    public final N1.a_2 b;

    public f0_2(N1.g_2 client, N1.a_2 request) {
        this.a = client;
        this.b = request;
    }

    public void a(PendingTask task) {
        try {
            task.setResult(ModuleInstallService.install(a.a, b.a));
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
