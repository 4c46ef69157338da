package com.peldadex.papernext;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * The app's start under Robolectric (see the README): MainActivity launched with a VIEW intent on
 * the file named by -Dfile, then the Dart side's stand-in asks getPendingFile and calls
 * scanDocument, and Play services' stand-in scans the page images named by -Dpages.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Device.setUp(true, 4L << 30);
        Uri file = Uri.fromFile(new File(System.getProperty("file")).getAbsoluteFile());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, file)).setup().get();
        System.out.println("getPendingFile: " + Device.call(activity, "com.papernext/file_open", "getPendingFile", null));

        ArrayList<Uri> pages = new ArrayList<>();
        for (String page : System.getProperty("pages").split(",")) {
            pages.add(Uri.fromFile(new File(page).getAbsoluteFile()));
        }
        System.out.println("scanDocument: " + Device.scan(activity, Map.of(), pages));
    }
}
