package F1;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds a, a process-wide flag read before the Play services version check. */
public final class g_2 {

    public static final AtomicBoolean a = new AtomicBoolean();
}
