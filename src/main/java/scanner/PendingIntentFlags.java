package scanner;

import android.content.ClipData;

/** An empty ClipData for PendingIntents, and whether flags hold a flag. */
public final class PendingIntentFlags {

    public static final ClipData EMPTY_CLIP_DATA = ClipData.newPlainText("", "");

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
