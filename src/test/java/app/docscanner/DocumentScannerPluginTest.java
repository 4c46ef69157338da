/*
 * Drives the document scanner method channel of a MainActivity hosted by Robolectric and checks
 * the answers it gives. Each test first sets the device's RAM and Play services through Device,
 * then starts the activity. It calls scanDocument or another method from the Dart side and
 * inspects the recorded Answer. Full scans go through Device.scan, which hands page images to the
 * scanning screen and carries the delegate's result back. Other tests read the intent the plugin
 * started and feed a result to it with receiveResult.
 */
package app.docscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.peldadex.papernext.Answer;
import com.peldadex.papernext.Device;
import com.peldadex.papernext.MainActivity;

import dart.DartSide;

import messaging.MethodBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DocumentScannerPluginTest {

    /**
     * Device state is set before the activity is built and set up, so the scanner's checks in each
     * test see the RAM and Play services given here.
     */
    private static MainActivity start(boolean playServices, long totalRamBytes) throws Exception {
        Device.setUp(playServices, totalRamBytes);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void scanDocumentAnswersTheCachedPages() throws Exception {
        // 4L << 30 is 4 GiB of RAM, which passes the RAM check that the low-RAM test below fails
        // at 1 GiB.
        MainActivity activity = start(true, 4L << 30);
        File folder = Files.createTempDirectory("pages").toFile();
        ArrayList<Uri> pages = new ArrayList<>();
        // Each page file holds two bytes, its index and 42, so every copy can be matched to its
        // source by content and by position.
        for (int page = 0; page < 2; page++) {
            File image = new File(folder, page + ".jpg");
            Files.write(image.toPath(), new byte[] {(byte) page, 42});
            pages.add(Uri.fromFile(image));
        }

        // The answer is a list of file paths, one per page, in the order the pages were handed
        // over.
        List<?> paths = (List<?>) Device.scan(activity, Map.of("pageLimit", 5), pages).result;

        assertEquals(2, paths.size());
        for (int page = 0; page < 2; page++) {
            File copy = new File((String) paths.get(page));
            // Copies are written directly into the activity's cache directory, not next to the
            // source files in the temporary folder.
            assertEquals(activity.getCacheDir(), copy.getParentFile());
            assertArrayEquals(new byte[] {(byte) page, 42}, Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void modesReachTheDelegatesExtras() throws Exception {
        MainActivity activity = start(true, 4L << 30);
        // The four extras are compared by position against each mode's flag array below.
        String[] extras = {"boolean_extra_enable_all_new_features_by_default", "boolean_extra_filter_allowed",
                "boolean_extra_shadow_removal_allowed", "boolean_extra_stain_removal_allowed"};
        Map<String, boolean[]> modes = Map.of(
                "full", new boolean[] {true, true, true, true},
                "filter", new boolean[] {false, true, true, false},
                "base", new boolean[] {false, false, false, false});
        for (Map.Entry<String, boolean[]> mode : modes.entrySet()) {
            // Only mode, pageLimit and galleryImport are passed; each must appear as an extra on
            // the intent the plugin starts.
            Device.call(activity, Device.SCANNER, "scanDocument", Map.of("mode", mode.getKey(), "pageLimit", 3, "galleryImport", false));
            ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
            // The delegate is started for a result with request code 9999.
            assertEquals(9999, sent.requestCode);
            assertEquals(3, sent.intent.getIntExtra("int_extra_page_limit_max", 0));
            assertFalse(sent.intent.getBooleanExtra("boolean_extra_gallery_import_allowed", true));
            for (int i = 0; i < extras.length; i++) {
                // The default given to getBooleanExtra is the opposite of the expected flag, so a
                // missing extra fails instead of matching by chance.
                assertEquals(mode.getKey() + " " + extras[i], mode.getValue()[i], sent.intent.getBooleanExtra(extras[i], !mode.getValue()[i]));
            }
            // Each started scan is answered with a cancel, so no scan is left waiting when the
            // next mode is called.
            shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void cancelAnswersAnEmptyList() throws Exception {
        // With null pages the scanning screen gets no page and ends as a cancel, so the call
        // answers an empty list rather than an error.
        assertEquals(List.of(), Device.scan(start(true, 4L << 30), Map.of(), null).result);
    }

    @Test
    public void failedChecksAndResultsAnswerErrors() throws Exception {
        // Without Play services the check fails before any activity is started, so Device.scan
        // finds no started intent and returns the error as it stands.
        MainActivity withoutPlayServices = start(false, 4L << 30);
        assertEquals("Feature not available in the current version of the Google Play services",
                Device.scan(withoutPlayServices, Map.of(), null).message);
        // The pageLimit error is reported even though Play services is also missing, so the page
        // limit is checked first.
        assertEquals("pageLimit should be be greater than or equal to 1",
                Device.call(withoutPlayServices, Device.SCANNER, "scanDocument", Map.of("pageLimit", 0)).message);

        // 1L << 30 is 1 GiB, which is below the 1.7 GB minimum named in the message.
        MainActivity lowRam = start(true, 1L << 30);
        assertEquals("Device RAM is below the minimal requirement for this feature: 1.7 GB",
                Device.scan(lowRam, Map.of(), null).message);

        MainActivity scanning = start(true, 4L << 30);
        // Answering RESULT_OK with no data intent leaves no scanning result to read, so the plugin
        // reports SCAN_FAILED.
        Answer failed = Device.call(scanning, Device.SCANNER, "scanDocument", Map.of());
        Intent sent = shadowOf(scanning).getNextStartedActivityForResult().intent;
        shadowOf(scanning).receiveResult(sent, Activity.RESULT_OK, null);
        assertEquals("SCAN_FAILED", failed.code);
    }

    @Test
    public void isAvailableIsTrueAndOtherMethodsAreNotImplementedUntilDestroyDetachesThePlugin() {
        // Built without Device.setUp, so this test relies on no RAM or Play services setting.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The Dart side is fetched before destroy, so the channel can still be called once the
        // activity is gone.
        DartSide dart = Device.dart(controller.get());
        assertEquals(true, Device.call(controller.get(), Device.SCANNER, "isAvailable", null).result);
        assertTrue(Device.call(controller.get(), Device.SCANNER, "scanPages", null).notImplemented);

        // After destroy the plugin is detached, so the same isAvailable call that succeeded above
        // is now answered as not implemented.
        controller.destroy();
        Answer afterDestroy = new Answer();
        new MethodBridge(dart, Device.SCANNER, 1).invoke("isAvailable", null, afterDestroy);
        assertTrue(afterDestroy.notImplemented);
    }
}
