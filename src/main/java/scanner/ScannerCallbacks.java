package scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder through which the scanning screen may call back; it is handed over in the scan intent.
 */
public final class ScannerCallbacks extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
