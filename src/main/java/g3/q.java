package g3;

import android.content.Intent;

/**
 * Listens for activity results; true when it handled the result.
 */
public interface q {

    boolean a(int requestCode, int resultCode, Intent data);
}
