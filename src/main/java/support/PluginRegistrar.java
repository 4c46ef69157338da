package support;

import app.docscanner.DocumentScannerPlugin;

import engine.Engine;

/** Adds the app's plug-ins to an engine. */
public final class PluginRegistrar {

    public static void registerAll(Engine engine) {
        engine.add(new DocumentScannerPlugin());
    }
}
