/*
 * Checks MainActivity's handling of VIEW intents and its method channels under Robolectric. Files
 * are made outside the app's data and then either launched with or sent to the activity. The Dart
 * side either asks for them with getPendingFile on the file-open channel or receives them on the
 * share_files channel. assertCopied compares the name, MIME type, size and bytes of the copy that
 * was handed over. Further tests cover the certificates channel, methods that are not implemented
 * and the mapping from extension to MIME type.
 */
package com.peldadex.papernext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;

import messaging.MethodBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String FILE_OPEN = "com.papernext/file_open";

    /**
     * Building with an ACTION_VIEW intent makes the URI the launch file that the activity offers
     * on getPendingFile.
     */
    private static MainActivity launch(Uri uri) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
    }

    /**
     * A fresh temporary directory keeps the file outside the app's files directory; a file inside
     * that directory is not handed over.
     */
    private static File fileOutsideApp(String name, byte[] content) throws Exception {
        File file = new File(Files.createTempDirectory("shared").toFile(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static void assertCopied(Map<?, ?> info, String fileName, String mimeType, byte[] content) throws Exception {
        assertEquals(fileName, info.get("fileName"));
        assertEquals(mimeType, info.get("mimeType"));
        // Size is compared as a long, so the info map must carry it as a Long, not an Integer.
        assertEquals((long) content.length, info.get("size"));
        assertArrayEquals(content, Files.readAllBytes(new File((String) info.get("path")).toPath()));
    }

    @Test
    public void launchWithFileHandsItsInfoOverOnce() throws Exception {
        byte[] content = {1, 2, 3};
        // The upper-case PDF extension still maps to application/pdf, and the reported name keeps
        // its case.
        MainActivity activity = launch(Uri.fromFile(fileOutsideApp("Report.PDF", content)));

        Answer first = Device.call(activity, FILE_OPEN, "getPendingFile", null);
        assertCopied((Map<?, ?>) first.result, "Report.PDF", "application/pdf", content);
        // The copy lives under the cache directory, not at the original path.
        assertTrue(((String) ((Map<?, ?>) first.result).get("path")).startsWith(activity.getCacheDir().getPath()));
        // The pending file is cleared after the first answer, so a second getPendingFile answers
        // null.
        assertNull(Device.call(activity, FILE_OPEN, "getPendingFile", null).result);
    }

    @Test
    public void launchWithContentUriTakesTheProvidersDisplayName() throws Exception {
        Uri uri = Uri.parse("content://files.example/document/42");
        // For a content URI the display name comes from the provider's cursor and the bytes from
        // its input stream, not from the URI path.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        cursor.setResults(new Object[][] {{"Scan 1.png"}});
        byte[] content = {9, 8};
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));

        Answer answer = Device.call(launch(uri), FILE_OPEN, "getPendingFile", null);
        // The MIME type follows the display name's png extension, since the URI itself has none.
        assertCopied((Map<?, ?>) answer.result, "Scan 1.png", "image/png", content);
    }

    @Test
    public void fileInsideTheAppsDataOrOfAnotherSchemeGivesNothing() throws Exception {
        // A file in the app's own files directory gives null, and so does an https URI.
        File inside = new File(RuntimeEnvironment.getApplication().getFilesDir(), "secret.pdf");
        Files.write(inside.toPath(), new byte[] {1});

        assertNull(Device.call(launch(Uri.fromFile(inside)), FILE_OPEN, "getPendingFile", null).result);
        assertNull(Device.call(launch(Uri.parse("https://example.com/a.pdf")), FILE_OPEN, "getPendingFile", null).result);
    }

    @Test
    public void viewIntentWhileRunningIsSharedWithTheDartSide() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Object[] shared = new Object[2];
        // Registers a Dart-side handler on share_files that only records the method and arguments
        // it receives.
        new MethodBridge(Device.dart(controller.get()), "com.papernext/share_files", 1).setHandler((call, result) -> {
            shared[0] = call.method;
            shared[1] = call.arguments;
        });
        byte[] content = {7};

        // A new VIEW intent reaching the running activity is pushed to Dart as onFileShared right
        // away, without waiting for getPendingFile.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(fileOutsideApp("photo.jpeg", content))));

        assertEquals("onFileShared", shared[0]);
        assertCopied((Map<?, ?>) shared[1], "photo.jpeg", "image/jpeg", content);
    }

    @Test
    public void trustedCertificatesAreAnsweredAndOtherMethodsAreNot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Certificates come back as a non-empty list of byte arrays.
        List<?> certificates = (List<?>) Device.call(activity, "com.peldadex.papernext/certificates", "getTrustedCertificates", null).result;
        assertFalse(certificates.isEmpty());
        assertTrue(certificates.get(0) instanceof byte[]);
        // Each channel answers only its own methods: getPendingFile on the certificates channel
        // and delete on the file-open channel are both not implemented.
        assertTrue(Device.call(activity, "com.peldadex.papernext/certificates", "getPendingFile", null).notImplemented);
        assertTrue(Device.call(activity, FILE_OPEN, "delete", null).notImplemented);
    }

    @Test
    public void mimeTypeForKnowsTheViewedTypes() {
        // Only the text after the last dot counts, compared without regard to case; a name with no
        // dot or with an unknown extension gets application/octet-stream.
        assertEquals("application/pdf", MainActivity.mimeTypeFor("a.b.PDF"));
        assertEquals("image/jpeg", MainActivity.mimeTypeFor("a.jpg"));
        assertEquals("image/tiff", MainActivity.mimeTypeFor("a.TIF"));
        assertEquals("image/webp", MainActivity.mimeTypeFor("a.webp"));
        assertEquals("application/octet-stream", MainActivity.mimeTypeFor("README"));
        assertEquals("application/octet-stream", MainActivity.mimeTypeFor("a.txt"));
    }
}
