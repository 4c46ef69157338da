package N1;

import android.content.Context;

import tasks.PendingTask;

/**
 * The client of Play services' module install service: a its context. b runs a call and gives its
 * task.
 */
public final class g_2 {

    public static final F.i_2 i = new F.i_2("ModuleInstall.API");

    public final Context a;

    public g_2(Context context, F.i_2 api, G1.a_2 options, G1.e_2 settings) {
        this.a = context;
    }

    public PendingTask b(int method, H1.i_2 call) {
        PendingTask task = new PendingTask();
        call.d.a(task);
        return task;
    }
}
