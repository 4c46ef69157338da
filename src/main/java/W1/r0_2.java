package W1;

import android.content.ClipData;

/** a, an empty ClipData for PendingIntents, and a(flags, flag), whether flags hold flag. */
public final class r0_2 {

    public static final ClipData a = ClipData.newPlainText("", "");

    public static boolean a(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
