package clients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import scanner.ScannedPage;
import scanner.ScannerException;
import scanner.ScanningResult;

import java.util.ArrayList;

/**
 * Reads the answer of Play services' scanning screen: a RESULT_OK answer with page images becomes
 * a scanning result with a page per image.
 */
public final class ResultClient {

    public final Context context;

    public final boolean flag;

    public ResultClient(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    public ScanningResult read(int resultCode, Intent data) throws ScannerException {
        ArrayList<Uri> imageUris = data == null ? null : data.getParcelableArrayListExtra("uri_array_extra_page_images");
        if (resultCode != Activity.RESULT_OK || imageUris == null) {
            throw new ScannerException("No scan: the scanning screen answered " + resultCode);
        }
        ArrayList<ScannedPage> pages = new ArrayList<>();
        for (Uri imageUri : imageUris) {
            pages.add(new ScannedPage(imageUri));
        }
        return new ScanningResult(pages);
    }
}
