package plugins;

import android.content.Intent;

/**
 * Listens for activity results; true when it handled the result.
 */
public interface ActivityResultListener {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
