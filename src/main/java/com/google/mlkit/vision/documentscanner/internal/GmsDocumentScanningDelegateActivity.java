package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import options.ScanOptions;

import registry.ResultRegistry;

import scanning.ScanResultCallback;

/**
 * Stands between the app and Play services' scanning screen: launches the screen with the scan
 * options of its own intent and ends with the scanning result in extra_scanning_result
 * (RESULT_OK), or with RESULT_CANCELED when there is no scan.
 */
public class GmsDocumentScanningDelegateActivity extends Activity implements LifecycleOwner {

    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public final ResultRegistry registry = new ResultRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The intent for Play services' scanning screen, with the extras of intent. */
    public static Intent scanningScreenIntent(Context context, Intent intent) {
        return new Intent("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                .setPackage("com.google.android.gms")
                .putExtras(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registry.register("scan", this, new ScanOptions(), new ScanResultCallback(this));
        if (savedInstanceState == null) {
            registry.launch("scan", scanningScreenIntent(this, getIntent()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!registry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
