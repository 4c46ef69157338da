/*
 * Tests how the scan delegate activity handles results across its lifecycle, and how
 * ActivityResult and IntentSenderRequest survive parcelling. delegate builds and sets up the
 * delegate with a page limit of 1, which starts the scan intent that scanIntent reads back.
 * Device.answerScan then runs the scanning screen and feeds its result to the delegate. The
 * registry's callbacks, pendingResults, requestKeys and lifecycles are inspected to see whether a
 * result is kept, delivered or dropped as the activity stops, starts and is destroyed.
 */
package scanner.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import scanner.ScanningResult;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.peldadex.papernext.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelegateActivityTest {

    private static ActivityController<GmsDocumentScanningDelegateActivity> delegate() {
        // A page limit of 1 makes the delegate keep only the first of the pages handed back, as
        // the first test checks.
        Intent request = new Intent().putExtra("int_extra_page_limit_max", 1);
        return Robolectric.buildActivity(GmsDocumentScanningDelegateActivity.class, request).setup();
    }

    private static Intent scanIntent(GmsDocumentScanningDelegateActivity activity) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT", scan.getAction());
        return scan;
    }

    @Test
    public void resultWhileStoppedWaitsForTheNextStart() {
        ActivityController<GmsDocumentScanningDelegateActivity> controller = delegate();
        GmsDocumentScanningDelegateActivity activity = controller.get();
        Intent scan = scanIntent(activity);
        // Stopping before the result arrives removes the callback, so the result must be held
        // until the next start.
        controller.pause().stop();

        // Two pages are handed over even though the limit is 1.
        Device.answerScan(activity, scan, new ArrayList<>(List.of(Uri.parse("content://pages/1"), Uri.parse("content://pages/2"))));
        // Waits the whole limit of idleUntil, 500 rounds of 10 ms or about five seconds, since the
        // stopped delegate does not finish.
        Device.idleUntil(activity::isFinishing);
        assertTrue(activity.registry.pendingResults.containsKey("scan"));
        assertFalse(activity.isFinishing());

        // Restarting registers the callback again; it then receives the held result and finishes
        // the delegate.
        controller.start();
        Device.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ScanningResult result = shadowOf(activity).getResultIntent().getParcelableExtra("extra_scanning_result");
        // Only the first page is kept, matching the page limit of 1.
        assertEquals(1, result.pages.size());
        assertEquals(Uri.parse("content://pages/1"), result.pages.get(0).imageUri);
    }

    @Test
    public void cancelledScanEndsWithNoResult() {
        GmsDocumentScanningDelegateActivity activity = delegate().get();

        // Null pages make the scanning screen answer a cancel, which the delegate passes on as
        // RESULT_CANCELED before it finishes.
        Device.answerScan(activity, scanIntent(activity), null);
        Device.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void stopDropsTheCallbackAndDestroyUnregistersTheKey() {
        ActivityController<GmsDocumentScanningDelegateActivity> controller = delegate();
        GmsDocumentScanningDelegateActivity activity = controller.get();
        // The callback for the "scan" key exists from setup on.
        assertTrue(activity.registry.callbacks.containsKey("scan"));

        controller.pause().stop();
        // Stop removes the callback but keeps the request key, so a later result can still be
        // matched to "scan".
        assertTrue(activity.registry.callbacks.isEmpty());
        assertTrue(activity.registry.requestKeys.containsValue("scan"));

        // Destroy removes the request key and every lifecycle entry.
        controller.destroy();
        assertTrue(activity.registry.requestKeys.isEmpty());
        assertTrue(activity.registry.lifecycles.isEmpty());
    }

    /**
     * Writes value into a fresh parcel, rewinds to the start and reads it back with creator, so a
     * field survives only if the writer and reader agree on its order.
     */
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void resultsAndRequestsComeBackFromAParcel() {
        // A null data intent survives the round trip, and RESULT_CANCELED is printed by name.
        ActivityResult empty = throughParcel(new ActivityResult(null, Activity.RESULT_CANCELED), ActivityResult.CREATOR);
        assertNull(empty.data);
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", empty.toString());

        ActivityResult withData = throughParcel(new ActivityResult(new Intent("scan").putExtra("page", 2), 7), ActivityResult.CREATOR);
        assertEquals(7, withData.resultCode);
        assertEquals("scan", withData.data.getAction());
        assertEquals(2, withData.data.getIntExtra("page", 0));
        // A code with no name, such as 7, is printed as its number.
        assertTrue(withData.toString().startsWith("ActivityResult{resultCode=7, data=Intent"));

        // A null intent sender and both flag values are kept through the parcel, along with the
        // fill-in intent.
        IntentSenderRequest request = throughParcel(new IntentSenderRequest(null, new Intent("fill"), 3, 1), IntentSenderRequest.CREATOR);
        assertNull(request.intentSender);
        assertEquals("fill", request.fillInIntent.getAction());
        assertEquals(3, request.flagsMask);
        assertEquals(1, request.flagsValues);
    }
}
