package com.google.android.gms.moduleinstall;

import android.content.Context;
import android.content.pm.PackageManager;

import playservices.ModuleInstallResponse;

import java.util.List;

/**
 * Stand-in for Play services' module install service (a host, not rebuilt): the modules come with
 * Play services, so a request is answered as already installed when Play services' package is on
 * the device, and fails when it is missing.
 */
public final class ModuleInstallService {

    public static ModuleInstallResponse install(Context context, List features) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        return new ModuleInstallResponse(0, true);
    }
}
