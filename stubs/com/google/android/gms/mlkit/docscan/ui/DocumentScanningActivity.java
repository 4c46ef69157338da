package com.google.android.gms.mlkit.docscan.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Play services' document scanning screen (a host, not rebuilt; there is no camera):
 * it scans the page images that it is handed in uri_array_extra_initial_image_uris, up to
 * int_extra_page_limit_max of them, and answers them with RESULT_OK in
 * uri_array_extra_page_images. Handed no images, it answers RESULT_CANCELED, as a user who leaves
 * the screen.
 */
public final class DocumentScanningActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> images = getIntent().getParcelableArrayListExtra("uri_array_extra_initial_image_uris");
        if (images == null) {
            setResult(RESULT_CANCELED);
        } else {
            int pageLimit = getIntent().getIntExtra("int_extra_page_limit_max", images.size());
            ArrayList<Uri> pages = new ArrayList<>(images.subList(0, Math.min(pageLimit, images.size())));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("uri_array_extra_page_images", pages));
        }
        finish();
    }
}
