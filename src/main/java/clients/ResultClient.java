package clients;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import H2.c_2;
import H2.d_2;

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

    public c_2 read(int resultCode, Intent data) throws B2.a_2 {
        ArrayList<Uri> imageUris = data == null ? null : data.getParcelableArrayListExtra("uri_array_extra_page_images");
        if (resultCode != -1 || imageUris == null) {
            throw new B2.a_2("No scan: the scanning screen answered " + resultCode);
        }
        ArrayList<d_2> pages = new ArrayList<>();
        for (Uri imageUri : imageUris) {
            pages.add(new d_2(imageUri));
        }
        return new c_2(pages);
    }
}
