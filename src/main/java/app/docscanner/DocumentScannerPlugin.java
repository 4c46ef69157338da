/*
 * Connects a host engine's method channel to the on-device document scanner. A scanDocument call
 * builds scanner options from its arguments and runs device and Play services checks. It then
 * produces a completed task that holds either an IntentSender or a ScannerException. Listeners on
 * that task pass success to ScanIntentLauncher and failure back to this plugin. The scan's outcome
 * arrives later through onActivityResult, which copies each returned page image into the
 * activity's cache directory and answers the stored MethodResult with the file paths. The activity
 * and pendingResult fields are shared between these paths: an activity must be attached before a
 * scan starts, and only one pending reply is held at a time.
 */
package app.docscanner;

import kotlin.jvm.internal.Intrinsics;

import embedding.EngineActivity;

import streams.StreamCopier;

import kotlin.io.CloseableKt;

import tasks.ExecutorListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.TaskExecutors;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import messaging.MethodBridge;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

import plugins.ActivityAware;
import plugins.ActivityBinding;
import plugins.ActivityResultListener;
import plugins.EngineBinding;
import plugins.EnginePlugin;

import playservices.Api;
import playservices.ApiOptions;
import playservices.CallBuilder;
import playservices.ClientSettings;
import playservices.Feature;
import playservices.FeatureComparator;
import playservices.InstallFailureLogger;
import playservices.ModuleInstallCall;
import playservices.ModuleInstallClient;
import playservices.ModuleInstallFeatures;
import playservices.ModuleInstallRequest;
import playservices.ModuleInstallResponse;
import playservices.NoOptions;
import playservices.OptionalModuleApi;
import playservices.ScannerApi;

import scanner.EventMetadata;
import scanner.EventMetadataBuilder;
import scanner.LogEventBuilder;
import scanner.PendingIntentFlags;
import scanner.ScannedPage;
import scanner.ScannerCallbacks;
import scanner.ScannerClient;
import scanner.ScannerError;
import scanner.ScannerEvent;
import scanner.ScannerException;
import scanner.ScannerOptions;
import scanner.ScannerOptionsBuilder;
import scanner.ScanningResult;

import threads.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

/**
 * Serves as engine plugin (channel lifecycle), method handler (scan requests), activity-aware
 * component (tracks the host activity) and activity-result listener (receives scan results).
 */
public final class DocumentScannerPlugin implements EnginePlugin, MethodCallHandler, ActivityAware, ActivityResultListener {

    /**
     * Set in onAttachedToEngine. onDetachedFromEngine throws if it is still null.
     */
    public MethodBridge channel;
    /**
     * Host activity, null between detach and reattach. scanDocument refuses to start without it,
     * and onActivityResult skips the copy of every page while it is null.
     */
    public EngineActivity activity;
    /**
     * Reply handle for the scan in progress; non-null means a scan is active. onActivityResult
     * clears it before answering, so each scan is answered once.
     */
    public MethodResult pendingResult;

    /**
     * Registers this plugin as the handler on the named channel over the binding's messenger.
     */
    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MethodBridge methodChannel = new MethodBridge(
                binding.messenger,
                "com.papernext.document_scanner",
                1);
        this.channel = methodChannel;
        methodChannel.setHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MethodBridge currentChannel = channel;
        // Detaching requires onAttachedToEngine to have set the channel. Otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (currentChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        // Removing the handler stops calls on the channel from reaching onMethodCall.
        currentChannel.setHandler(null);
    }

    /**
     * scanDocument starts a scan and leaves the reply pending; isAvailable answers at once.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        Intrinsics.checkNotNullParameter(call, "call");
        String method = (String) call.method;

        if (Intrinsics.areEqual(method, "scanDocument")) {
            String modeArgument = (String) call.argument("mode");
            // Missing arguments fall back to defaults: mode "full", pageLimit 10, galleryImport
            // true. Any mode string other than "filter" or "base", misspelled ones included,
            // selects full mode.
            String mode = modeArgument == null ? "full" : modeArgument;
            Integer pageLimitArgument = (Integer) call.argument("pageLimit");
            int pageLimit = pageLimitArgument != null ? pageLimitArgument.intValue() : 10;
            Boolean galleryImportArgument = (Boolean) call.argument("galleryImport");
            boolean galleryImport = galleryImportArgument != null ? galleryImportArgument.booleanValue() : true;

            EngineActivity currentActivity = activity;
            if (currentActivity == null) {
                result.error("NO_ACTIVITY", "No activity available", null);
                return;
            }
            // An open scan keeps its pending result; a second call is answered with an error.
            if (pendingResult != null) {
                result.error("ALREADY_ACTIVE", "A scan is already in progress", null);
                return;
            }
            
            // Example: mode "base" maps to 3. Below, that turns off the filter, shadow removal,
            // stain removal and new features by default.
            int scannerMode;
            if (mode.equals("filter")) {
                scannerMode = 2;
            } else if (mode.equals("base")) {
                scannerMode = 3;
            } else {
                scannerMode = 1;
            }

            ScannerOptionsBuilder builder = new ScannerOptionsBuilder();
            
            builder.galleryImportAllowed = galleryImport;

            
            // A pageLimit of 0 or below throws out of the handler before pendingResult is set, so
            // the scan slot stays free. A value of 1 passes.
            boolean isPageLimitValid = pageLimit > 0;
            if (!isPageLimitValid) {
                 throw new IllegalArgumentException("pageLimit should be be greater than or equal to 1");
            }
            // The result is stored once the options are validated. A later reply comes through
            // onActivityResult or the task listeners.
            pendingResult = result;
            builder.pageLimit = pageLimit;
            
            // One result format value is requested. It reaches the scanner unchanged through
            // int_array_extra_result_formats.
            builder.resultFormats = new int[]{101};

            // Full mode sets all four features. Filter mode sets only the filter and shadow removal.
            // Base mode clears all four. The else branch cannot run, because scannerMode is only
            // ever 1, 2 or 3.
            if (scannerMode != 1) {
                if (scannerMode == 2) {
                    builder.allNewFeaturesByDefault = false;
                    builder.filterAllowed = true;
                    builder.shadowRemovalAllowed = true;
                } else if (scannerMode == 3) {
                    builder.allNewFeaturesByDefault = false;
                    builder.filterAllowed = false;
                    builder.shadowRemovalAllowed = false;
                } else {
                    throw new IllegalArgumentException("Invalid scanner mode: " + scannerMode);
                }
                builder.stainRemovalAllowed = false;
            } else {
                builder.allNewFeaturesByDefault = true;
                builder.filterAllowed = true;
                builder.shadowRemovalAllowed = true;
                builder.stainRemovalAllowed = true;
            }

            // The built options are read back through client.options when the scanner intent
            // extras are filled in.
            ScannerOptions scanOptions = new ScannerOptions(builder);
            ScannerClient client = new ScannerClient(scanOptions);
            // Both timestamps are taken once here and passed to every logFailure call below, so
            // each failure is logged against the moment the request started.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentTimeMillis = System.currentTimeMillis();
            Context context = currentActivity.getApplicationContext();
            // Builds a UI-create log event carrying the client's log metadata and sends it through
            // the client's event logger before any check runs.
            LogEventBuilder eventBuilder = new LogEventBuilder(7);
            EventMetadataBuilder metadataBuilder = new EventMetadataBuilder(7, false);
            metadataBuilder.metadata = client.logMetadata;
            eventBuilder.metadata = new EventMetadata(metadataBuilder);
            MethodCall event = new MethodCall(eventBuilder);
            client.eventLogger.log(event, ScannerEvent.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE);

            // Device and Play services checks; the task stays null when the scanner can be started
            PendingTask task;
            // The labeled block lets each check leave early with break checks. After the block,
            // task is either a failed PendingTask or null, which means every check passed.
            checks: {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // totalMem is in bytes, so dividing by 1024 three times gives GiB. Example:
                    // 1,610,612,736 bytes gives 1.5, which is below 1.7 and produces a LOW_MEMORY
                    // failure task. If no ActivityManager is returned, the memory check is
                    // skipped.
                    float totalRamGb = memoryInfo.totalMem / 1024.0F / 1024.0F / 1024.0F;
                    String ramMessage = "total RAM (GB) = " + totalRamGb;
                    if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                        Log.d("GmsDocumentScannerImpl", ramMessage);
                    }
                    if (totalRamGb < 1.7F) {
                        client.logFailure(ScannerError.LOW_MEMORY, elapsedRealtime, currentTimeMillis);
                        ScannerException lowMemoryException = new ScannerException("Device RAM is below the minimal requirement for this feature: 1.7 GB");
                        task = new PendingTask();
                        task.setException(lowMemoryException);
                        break checks;
                    }
                }

                // Module install request, sent once per process
                if (!ScannerClient.moduleInstallRequested) {
                    // Collects the optional features of each API into a TreeSet ordered by
                    // FeatureComparator, so a feature shared by several APIs is requested once.
                    ArrayList apis = new ArrayList();
                    Feature[] features = client.features;
                    apis.add(new ScannerApi(features));
                    if (apis.isEmpty()) {
                        throw new IllegalArgumentException("APIs must not be empty.");
                    }
                    ApiOptions apiOptions = NoOptions.INSTANCE;
                    ClientSettings settings = ClientSettings.DEFAULT;
                    Api api = ModuleInstallClient.API;
                    ModuleInstallClient installClient = new ModuleInstallClient(context, api, apiOptions, settings);
                    FeatureComparator comparator = FeatureComparator.INSTANCE;
                    TreeSet set = new TreeSet(comparator);
                    for (OptionalModuleApi apiFeatures : (ArrayList<OptionalModuleApi>) apis) {
                        Collections.addAll(set, apiFeatures.getOptionalFeatures());
                    }
                    ArrayList featureList = new ArrayList(set);
                    ModuleInstallRequest installRequest = new ModuleInstallRequest(featureList, true, null, null);
                    PendingTask installTask;
                    // An empty feature list completes immediately with ModuleInstallResponse(0, false)
                    // and makes no remote call.
                    if (installRequest.features.isEmpty()) {
                        ModuleInstallResponse emptyResponse = new ModuleInstallResponse(0, false);
                        installTask = new PendingTask();
                        installTask.setResult(emptyResponse);
                    } else {
                        CallBuilder callBuilder = new CallBuilder();
                        callBuilder.features = new Feature[]{ModuleInstallFeatures.MODULE_INSTALL};
                        callBuilder.autoResolvable = true;
                        callBuilder.methodKey = 27304;
                        callBuilder.remoteCall = new ModuleInstallCall(installClient, installRequest);
                        installTask = installClient.runCall(0, callBuilder.build());
                    }
                    InstallFailureLogger installListener = InstallFailureLogger.INSTANCE;
                    TaskExecutor installExecutor = TaskExecutors.defaultExecutor;
                    ExecutorListener installEntry = new ExecutorListener(installExecutor, installListener);
                    // The install listener runs on the default executor. The scan does not wait
                    // for the install task and goes straight on to the version check.
                    installTask.listeners.enqueue(installEntry);
                    installTask.flushListeners();
                    // The static flag is set once the listener is queued, whatever the install
                    // outcome. Later scans in the same process therefore skip this request.
                    ScannerClient.moduleInstallRequested = true;
                }

                int gmsVersion;
                try {
                    // A missing Play services package yields version 0, which fails the threshold
                    // below and is reported as GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD.
                    gmsVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
                    gmsVersion = 0;
                }
                String versionMessage = "gmsVersion=" + gmsVersion;
                if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                    Log.d("GmsDocumentScannerImpl", versionMessage);
                }
                // The scanner is usable only when the installed version reaches this threshold and
                // the Play services package resolves an activity for the scan action. An old
                // version and an unresolvable action both fall through to the same failure.
                if (gmsVersion >= 233900000) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean scanActivityAvailable = new Intent().setPackage("com.google.android.gms")
                            .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                            .resolveActivity(packageManager) != null;
                    String availabilityMessage = "isDocScanActivityAvailable=" + scanActivityAvailable;
                    if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                        Log.d("GmsDocumentScannerImpl", availabilityMessage);
                    }
                    if (scanActivityAvailable) {
                        task = null;
                        break checks;
                    }
                }
                client.logFailure(ScannerError.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
                ScannerException versionException = new ScannerException("Feature not available in the current version of the Google Play services");
                task = new PendingTask();
                task.setException(versionException);
            }

            // A null task is reached only when every check passed. This branch builds the launch
            // intent and wraps it in a PendingIntent, whose IntentSender becomes the task result.
            if (task == null) {
                ScannerCallbacks callbacks = new ScannerCallbacks();
                // The callbacks binder is attached under its interface descriptor and travels in a
                // nested Bundle under bundle_binder_extra_callbacks.
                callbacks.attachInterface(callbacks, "com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks");

                Bundle bundle = new Bundle();
                bundle.putBinder("bundle_binder_extra_callbacks", callbacks);

                Intent intent = new Intent(currentActivity, GmsDocumentScanningDelegateActivity.class)
                        .putExtra("boolean_extra_request_uris_in_result_intent", true);
                ScannerOptions options = client.options;
                // The extras carry the options chosen above: gallery import, page limit, result
                // formats and the four feature switches. Initial image URIs are null and page-edit
                // listening is off.
                Intent extras = new Intent().putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                        .putExtra("int_extra_default_capture_mode", 1)
                        .putExtra("boolean_extra_flash_mode_change_allowed", true)
                        .putExtra("boolean_extra_gallery_import_allowed", options.galleryImportAllowed)
                        .putExtra("int_extra_page_limit_max", options.pageLimit)
                        .putExtra("boolean_extra_page_edit_listener_enabled", false)
                        .putExtra("int_array_extra_result_formats", options.resultFormats)
                        .putExtra("boolean_extra_enable_all_new_features_by_default", options.allNewFeaturesByDefault)
                        .putExtra("boolean_extra_filter_allowed", options.filterAllowed)
                        .putExtra("boolean_extra_shadow_removal_allowed", options.shadowRemovalAllowed)
                        .putExtra("boolean_extra_stain_removal_allowed", options.stainRemovalAllowed);
                // setFlags replaces all flags with FLAG_GRANT_READ_URI_PERMISSION.
                Intent finalIntent = intent.putExtras(extras).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra("bundle_binder_extra_callbacks", bundle);

                // The intent is redirected straight to the named scanning activity only when the
                // app itself runs as the Play services package.
                if (context.getPackageName().equals("com.google.android.gms")) {
                    finalIntent = GmsDocumentScanningDelegateActivity.scanningScreenIntent(context, finalIntent).setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"));
                }

                // The static counter is read and then incremented, so successive scans get
                // distinct PendingIntent request codes, for example 0 and then 1.
                int requestCode = ScannerClient.nextRequestCode++;
                // Both intent paths above set an explicit component, either the delegate class or
                // the named scanning activity, so they pass this check.
                if (finalIntent.getComponent() == null) {
                    throw new IllegalArgumentException("Must set component on Intent.");
                }
                if (PendingIntentFlags.hasFlag(0, 1)) {
                    if (PendingIntentFlags.hasFlag(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                        throw new IllegalArgumentException("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.");
                    }
                } else if (!PendingIntentFlags.hasFlag(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                    throw new IllegalArgumentException("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.");
                }
                // The PendingIntent wraps a copy of finalIntent, so any filling of the copy below
                // leaves finalIntent unchanged.
                Intent pendingTarget = new Intent(finalIntent);
                if (!PendingIntentFlags.hasFlag(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                    if (pendingTarget.getPackage() == null) {
                        pendingTarget.setPackage(pendingTarget.getComponent().getPackageName());
                    }
                    if (!PendingIntentFlags.hasFlag(0, 3) && pendingTarget.getAction() == null) {
                        pendingTarget.setAction("");
                    }
                    if (!PendingIntentFlags.hasFlag(0, 9) && pendingTarget.getCategories() == null) {
                        pendingTarget.addCategory("");
                    }
                    if (!PendingIntentFlags.hasFlag(0, 5) && pendingTarget.getData() == null) {
                        pendingTarget.setDataAndType(Uri.EMPTY, "*/*");
                    }
                    if (!PendingIntentFlags.hasFlag(0, 17) && pendingTarget.getClipData() == null) {
                        pendingTarget.setClipData(PendingIntentFlags.EMPTY_CLIP_DATA);
                    }
                }
                // Created with FLAG_IMMUTABLE and this scan's request code. A null return becomes
                // an UNKNOWN_ERROR failure task instead of a launch.
                PendingIntent pendingIntent = PendingIntent.getActivity(currentActivity, requestCode, pendingTarget, PendingIntent.FLAG_IMMUTABLE);

                if (pendingIntent == null) {
                    client.logFailure(ScannerError.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis);
                    ScannerException scannerException = new ScannerException("Failed to create IntentSender");
                    task = new PendingTask();
                    task.setException(scannerException);
                } else {
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    task = new PendingTask();
                    task.setResult(intentSender);
                }
            }

            // Success is handled by ScanIntentLauncher and failure by this plugin, both on the
            // TaskExecutors.defaultExecutor executor.
            ScanIntentLauncher launcher = new ScanIntentLauncher(currentActivity, this);
            // Every path above leaves task completed, with an IntentSender or a ScannerException,
            // before these listeners are attached.
            ScanTaskListener successListener = new ScanTaskListener(launcher, 5);
            TaskExecutor executor = TaskExecutors.defaultExecutor;
            task.addListener(executor, successListener);
            ScanTaskListener failureListener = new ScanTaskListener(this, 6);
            ExecutorListener failureEntry = new ExecutorListener(executor, (FailureListener) failureListener);
            task.listeners.enqueue(failureEntry);
            task.flushListeners();
        } else if (Intrinsics.areEqual(method, "isAvailable")) {
            // Answers true without checking memory or Play services, so a true reply does not mean
            // scanDocument will succeed.
            result.success(true);
        } else {
            // Method names not handled here go to result.notImplemented().
            result.notImplemented();
        }
    }

    /**
     * This method and onReattachedToActivityForConfigChanges both store the activity and register
     * for activity results, so results still reach onActivityResult after a configuration change.
     */
    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.activity;
        binding.addActivityResultListener(this);
    }

    /**
     * Clearing the activity makes new scanDocument calls fail with NO_ACTIVITY. pendingResult is
     * kept, so a result arriving after reattachment can still be answered.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.activity;
        binding.addActivityResultListener(this);
    }

    /**
     * Answers the stored scan reply. Returns false for other request codes so other listeners can
     * handle them. For 9999 it returns true whether or not a scan was pending.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 9999) {
            return false;
        }

        final MethodResult result = pendingResult;
        if (result == null) {
            return true;
        }
        // Cleared before any reply, so a new scan can start and a second result for the same
        // request returns without answering again.
        pendingResult = null;

        // A cancel replies with an empty list, the same value sent for an empty page list, not an
        // error.
        if (resultCode == Activity.RESULT_CANCELED) {
            result.success(Collections.emptyList());
            return true;
        }

        // Any other code than RESULT_OK, or OK without data, is reported as SCAN_FAILED.
        if (resultCode != Activity.RESULT_OK || data == null) {
            result.error("SCAN_FAILED", "Scan failed or was cancelled", null);
            return true;
        }

        // A missing ScanningResult parcel is a SCAN_FAILED error, while a result with null or no
        // pages is an empty success.
        ScanningResult scanningResult = data.getParcelableExtra("extra_scanning_result");
        if (scanningResult == null) {
            result.error("SCAN_FAILED", "Could not get scanning result", null);
            return true;
        }

        java.util.ArrayList<ScannedPage> pages = scanningResult.pages;
        if (pages == null || pages.isEmpty()) {
            result.success(Collections.emptyList());
            return true;
        }

        java.util.ArrayList<String> filePaths = new java.util.ArrayList<>();
        // The cache directory is read once here. The copy of each page below reads the activity
        // again and skips the page if it has since become null.
        Context context = activity;
        File cacheDir = context != null ? context.getCacheDir() : null;

        int index = 0;
        // Each page is copied independently. A failing page is logged and skipped, and the reply
        // lists only the saved pages. Example: with three pages whose second URI cannot be opened,
        // two paths are returned.
        for (ScannedPage page : pages) {
            Uri imageUri = page.imageUri;
            Intrinsics.checkNotNullExpressionValue(imageUri, "getImageUri(...)");
            // The index counts every page, saved or skipped, so file names and log lines keep each
            // page's position in the scan.
            int currentIndex = index;
            index++;
            
            try {
                Context activityContext = activity;
                if (activityContext == null) {
                    continue;
                }
                
                ContentResolver contentResolver = activityContext.getContentResolver();
                if (contentResolver == null) {
                    continue;
                }
                
                // A null stream skips the page without an error log.
                InputStream inputStream = contentResolver.openInputStream(imageUri);
                if (inputStream == null) {
                    continue;
                }
                
                try {
                    // The name combines the current time with the page index, for example
                    // document_scan_<millis>_2.jpg for the third page, so pages written in the
                    // same millisecond still get distinct names.
                    String fileName = "document_scan_" + System.currentTimeMillis() + "_" + currentIndex + ".jpg";
                    File outputFile = new File(cacheDir, fileName);
                    FileOutputStream outputStream = new FileOutputStream(outputFile);

                    // On a copy failure the output stream is closed with the failure attached and
                    // the failure is rethrown outward. On success the stream is closed explicitly
                    // below.
                    try {
                        StreamCopier.copy(inputStream, outputStream);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(outputStream, copyError);
                        throw copyError;
                    }
                    outputStream.close();
                    
                    String filePath = outputFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
                    filePaths.add(filePath);
                    
                    android.util.Log.d("ExampleDocScanner", "Saved page " + currentIndex + " to: " + outputFile.getAbsolutePath());
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(inputStream, writeError);
                    throw writeError;
                }
                inputStream.close();
            } catch (Exception e) {
                android.util.Log.e("ExampleDocScanner", "Error saving page " + currentIndex + ": " + e.getMessage());
            }
        }

        // Success is sent even when every page failed; the list is then empty.
        android.util.Log.d("ExampleDocScanner", "Successfully processed " + filePaths.size() + " pages");
        result.success(filePaths);
        return true;
    }
}
