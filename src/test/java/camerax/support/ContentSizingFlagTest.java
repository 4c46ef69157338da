/*
 * Checks that the content sizing flag is read from the application's manifest meta-data: it is off
 * when the entry is absent and on once the boolean entry is set to true.
 */
package camerax.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentSizingFlagTest {

    @Test
    public void readsTheFlagFromTheApplicationsMetaData() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(ContentSizingFlag.isContentSizingEnabled(context));
        Bundle metaData = new Bundle();
        metaData.putBoolean("io.flutter.embedding.android.EnableContentSizing", true);
        // Writing meta-data into the package manager's stored package info makes later
        // application-info lookups see the flag.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertTrue(ContentSizingFlag.isContentSizingEnabled(context));
    }
}
