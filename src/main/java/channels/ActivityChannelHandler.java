/*
 * Answers MainActivity's method calls according to kind. Kind 0 returns the platform's trusted CA
 * certificates as DER byte arrays. Kind 1 hands over the activity's pending file info and clears
 * it. Any call whose method doesn't match the instance's kind gets notImplemented, so an instance
 * answers only its own method.
 */
package channels;

import com.peldadex.papernext.MainActivity;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * MainActivity's channels, by kind: 0 answers getTrustedCertificates, 1 answers getPendingFile.
 * Other methods are not implemented.
 */
public final class ActivityChannelHandler implements MethodCallHandler {

    public final MainActivity activity;

    public final int kind;

    public ActivityChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if (kind == 0 && "getTrustedCertificates".equals(call.method)) {
            try {
                result.success(trustedCertificates());
            } catch (GeneralSecurityException e) {
                // A GeneralSecurityException from building the list becomes the error
                // CERTIFICATES_UNAVAILABLE, with the exception's message, and does not reach the
                // bridge.
                result.error("CERTIFICATES_UNAVAILABLE", e.getMessage(), null);
            }
        } else if (kind == 1 && "getPendingFile".equals(call.method)) {
            // Handed over once: the file is no longer pending afterwards.
            Object fileInfo = activity.pendingFileInfo;
            // Because the field is cleared before replying, a second call returns null unless
            // something sets pendingFileInfo again.
            activity.pendingFileInfo = null;
            result.success(fileInfo);
        } else {
            result.notImplemented();
        }
    }

    /** The DER bytes of each CA certificate that the platform's default trust manager accepts. */
    private static ArrayList<byte[]> trustedCertificates() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        ArrayList<byte[]> certificates = new ArrayList<>();
        for (TrustManager trustManager : factory.getTrustManagers()) {
            // Only X509 trust managers supply certificates; other managers are skipped, so the
            // result can be an empty list.
            if (trustManager instanceof X509TrustManager) {
                for (X509Certificate certificate : ((X509TrustManager) trustManager).getAcceptedIssuers()) {
                    certificates.add(certificate.getEncoded());
                }
            }
        }
        return certificates;
    }
}
