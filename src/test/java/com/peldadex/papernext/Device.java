package com.peldadex.papernext;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import common.Dispatcher;

import dart.DartSide;

import messaging.MethodBridge;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The device's part for the start and the tests: its RAM and installed Play services, the Dart
 * side's calls, and the activity results that Android would carry between the app, the scan
 * delegate and Play services' scanning screen.
 */
public final class Device {

    public static final String SCANNER = "com.papernext.document_scanner";

    public static void setUp(boolean playServices, long totalRamBytes) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalRamBytes;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            gms.versionCode = 240000000;
            shadowOf(context.getPackageManager()).installPackage(gms);
            ComponentName screen = new ComponentName(gms.packageName, DocumentScanningActivity.class.getName());
            IntentFilter filter = new IntentFilter("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(screen);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(screen, filter);
        }
    }

    public static DartSide dart(MainActivity activity) {
        return (DartSide) ((Dispatcher) activity.delegate.engineHolder.engine.dartRunner.messenger).target;
    }

    /** Calls method on channel from the Dart side and runs what the main thread has queued. */
    public static Answer call(MainActivity activity, String channel, String method, Object arguments) {
        Answer answer = new Answer();
        new MethodBridge(dart(activity), channel, 1).invoke(method, arguments, answer);
        idleUntil(() -> true);
        return answer;
    }

    /**
     * Calls scanDocument; when the app starts the scan, runs the delegate and the scanning screen,
     * which is handed pages (none: the user leaves it), and returns the delegate's result to the app.
     */
    public static Answer scan(MainActivity activity, Object arguments, ArrayList<Uri> pages) {
        Answer answer = call(activity, SCANNER, "scanDocument", arguments);
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        if (sent == null) {
            return answer;
        }
        GmsDocumentScanningDelegateActivity delegate =
                Robolectric.buildActivity(GmsDocumentScanningDelegateActivity.class, sent.intent).setup().get();
        Intent scanIntent = shadowOf(delegate).getNextStartedActivityForResult().intent;
        answerScan(delegate, scanIntent, pages);
        idleUntil(delegate::isFinishing);
        shadowOf(activity).receiveResult(sent.intent, shadowOf(delegate).getResultCode(), shadowOf(delegate).getResultIntent());
        return answer;
    }

    /** Runs Play services' scanning screen on scanIntent and hands its answer to the delegate. */
    public static void answerScan(GmsDocumentScanningDelegateActivity delegate, Intent scanIntent, ArrayList<Uri> pages) {
        Intent handed = new Intent(scanIntent).putParcelableArrayListExtra("uri_array_extra_initial_image_uris", pages);
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(DocumentScanningActivity.class, handed).create().get());
        shadowOf(delegate).receiveResult(scanIntent, screen.getResultCode(), screen.getResultIntent());
    }

    /** Runs the main thread's queue, waiting for background work, until done or a few seconds pass. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(10_000_000L);
        }
    }
}
