/*
 * Hosts the engine and turns files that other apps open with this one into local cached copies. On
 * first creation a VIEW intent's data URI is resolved into a file-info map kept in
 * pendingFileInfo. Later VIEW intents are resolved and pushed to the Dart side with onFileShared
 * on the share_files channel, but only once an engine with a Dart runner exists.
 * configureFlutterEngine attaches handlers for the certificates and file_open channels. resolveUri
 * copies content or file URIs into the cache directory and returns null on any failure.
 */
package com.peldadex.papernext;

import channels.ActivityChannelHandler;

import collections.Maps;

import embedding.ActivityDelegate;
import embedding.EngineActivity;

import engine.Engine;

import messaging.MethodBridge;

import streams.StreamCopier;

import support.PluginRegistrar;

import text.Strings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public final class MainActivity extends EngineActivity {

    public static final int DEFAULT_FLAG = 0;

    /** Holds resolved file info from the launch intent */
    public Object pendingFileInfo;

    // ── Lifecycle ─────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Only a fresh creation (no saved state) imports the launch file, so a recreated activity
        // does not copy the same file again; a null intent is treated as having no action.
        if (savedInstanceState == null && "android.intent.action.VIEW".equals(intent != null ? intent.getAction() : null) && intent.getData() != null) {
            Uri uri = intent.getData();
            pendingFileInfo = resolveUri(uri);
            // Swapping in an empty intent keeps later getIntent callers from seeing the VIEW
            // action and URI a second time.
            setIntent(new Intent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first, so getIntent returns this intent even when it is not a file share and the
        // method returns early.
        setIntent(intent);
        if (!"android.intent.action.VIEW".equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        Uri sharedFileUri = intent.getData();
        if (sharedFileUri == null) {
            return;
        }
        Map<String, Object> fileInfo = resolveUri(sharedFileUri);
        if (fileInfo == null) {
            return;
        }
        // With no engine or no Dart runner attached yet, the copied file is not delivered
        // anywhere.
        var activeEngine = delegate.engineHolder.engine;
        if (activeEngine == null) {
            return;
        }
        var dartRunner = activeEngine.dartRunner;
        if (dartRunner == null) {
            return;
        }
        // A new channel object is made for each share on the runner's messenger; the null result
        // argument means no reply is handled.
        var channel = new MethodBridge(
                dartRunner.messenger,
                "com.papernext/share_files",
                1
        );
        channel.invoke("onFileShared", fileInfo, null);
    }

    // ── Flutter engine setup ──────────────────────────────────────────────
    @Override
    public final void configureFlutterEngine(Engine flutterEngine) {
        ActivityDelegate hostDelegate = delegate;
        // Register the generated plugins unless the host supplied the engine
        if (hostDelegate == null ||
                !hostDelegate.engineHolder.engineFromHost) {
            PluginRegistrar.registerAll(flutterEngine);
        }

        // Both channels use the same handler class bound to this activity, told apart only by the
        // integer argument, 0 or 1.
        new MethodBridge(
                flutterEngine.dartRunner.messenger,
                        "com.peldadex.papernext/certificates",
                        1
                )
                .setHandler(new ActivityChannelHandler(this, 0));

        new MethodBridge(
                flutterEngine.dartRunner.messenger,
                        "com.papernext/file_open",
                        1
                )
                .setHandler(new ActivityChannelHandler(this, 1));

    }

    // ── URI → temp file resolution ────────────────────────────────────────
    /**
     * Resolves an incoming content:// or file:// URI into a local cache file
     * and returns a map with path, fileName, mimeType, and size.
     * Called on the main thread.
     * Returns null if resolution fails.
     */
    public final Map resolveUri(Uri uri) {
        try {
            android.content.ContentResolver resolver =
                    getApplicationContext().getContentResolver();

            // The last path segment is the first guess for the name; without one it becomes file_
            // plus the current milliseconds.
            String fileName = uri.getLastPathSegment();
            if (fileName == null) {
                fileName = "file_" + System.currentTimeMillis();
            }

            // Try to get the real display name from the content provider
            if ("content".equals(uri.getScheme())) {
                // The cursor is closed by try-with-resources; a null cursor, an empty result or a
                // missing DISPLAY_NAME column keeps the earlier name.
                try (android.database.Cursor cursor = resolver.query(uri, null, null, null, null)) {
                    if (cursor != null) {
                        int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                        if (cursor.moveToFirst() && nameIndex >= 0) {
                            fileName = cursor.getString(nameIndex);
                        }
                    }
                }
            }

            // The provider's type wins; only when it returns null is the type guessed from the
            // file name's extension.
            String mimeType = resolver.getType(uri);
            if (mimeType == null) {
                mimeType = mimeTypeFor(fileName);
            }

            // Copy to cache dir
            String safeName = fileName.replaceAll("[^\\w\\s\\-.]", "_");
            // The millisecond prefix lets repeated opens of the same name land in separate cache
            // files instead of overwriting each other.
            java.io.File destFile = new java.io.File(
                    getApplicationContext().getCacheDir(),
                    "open_" + System.currentTimeMillis() + "_" + safeName
            );

            if ("content".equals(uri.getScheme())) {
                try (java.io.InputStream in = resolver.openInputStream(uri)) {
                    // A null stream writes nothing, so the exists check below turns that case into
                    // a null result.
                    if (in != null) {
                        try (java.io.FileOutputStream out = new java.io.FileOutputStream(destFile)) {
                            StreamCopier.copy(in, out);
                        }
                    }
                }
            } else if ("file".equals(uri.getScheme())) {
                String path = uri.getPath();
                if (path == null) return null;
                // Canonicalising resolves symlinks and ".." segments so the data directory check
                // compares real locations.
                java.io.File src = new java.io.File(path).getCanonicalFile();
                if (!src.exists() || isInAppDataDir(src)) return null;
                files.FileCopier.copy(src, destFile);
            } else {
                return null;
            }

            // Catches the content case where no stream was available and the destination was never
            // created.
            if (!destFile.exists()) return null;

            // fileName is the unsanitised display name, while path points to the sanitised copy;
            // size is the copy's length in bytes.
            return Maps.of(new tuples.KeyValue[]{
                    new tuples.KeyValue("path", destFile.getAbsolutePath()),
                    new tuples.KeyValue("fileName", fileName),
                    new tuples.KeyValue("mimeType", mimeType),
                    new tuples.KeyValue("size", destFile.length())
            });

        } catch (Exception e) {
            android.util.Log.e("MainActivity", "Failed to resolve/copy URI " + uri + ": " + e.getMessage(), e);
            return null;
        }
    }

    private boolean isInAppDataDir(java.io.File file) throws java.io.IOException {
        String dataDir = new java.io.File(getApplicationInfo().dataDir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling such as "/data/appx2" from matching a data
        // directory "/data/appx" by prefix alone.
        return filePath.equals(dataDir) || filePath.startsWith(dataDir + java.io.File.separator);
    }

    public static String mimeTypeFor(String fileName) {
        // The extension is lowercased with Locale.ROOT so "Scan.PDF" matches "pdf" whatever the
        // device locale; anything unlisted falls to application/octet-stream.
        String ext = Strings.afterLast(fileName, '.', "").toLowerCase(java.util.Locale.ROOT);
        return switch (ext) {
            case "pdf"         -> "application/pdf";
            case "png"         -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif"         -> "image/gif";
            case "webp"        -> "image/webp";
            case "tiff", "tif" -> "image/tiff";
            default            -> "application/octet-stream";
        };
    }

}
