package embedding;

import android.content.Intent;

import engine.Engine;

import plugins.ActivityAware;
import plugins.ActivityBinding;
import plugins.ActivityResultListener;
import plugins.EnginePlugin;

/**
 * Runs the engine of an EngineActivity: creates it, has the activity configure it, attaches its
 * plug-ins to the activity, hands them activity results and detaches them at the end.
 */
public final class ActivityDelegate {

    public final EngineActivity host;

    public final EngineHolder engineHolder = new EngineHolder();

    /** What the plug-ins get from the activity. */
    public ActivityBinding binding;

    public ActivityDelegate(EngineActivity host) {
        this.host = host;
    }

    public void onAttach() {
        Engine engine = new Engine();
        engineHolder.engine = engine;
        host.configureFlutterEngine(engine);
        binding = new ActivityBinding(host);
        for (EnginePlugin plugin : engine.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    /** Hands the result to the plug-ins' listeners until one handles it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener : binding.resultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    public void onDetach() {
        Engine engine = engineHolder.engine;
        for (EnginePlugin plugin : engine.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        engine.destroy();
        engineHolder.engine = null;
    }

    /** The engine, and whether the host supplied it rather than this delegate. */
    public static final class EngineHolder {

        public Engine engine;

        public boolean engineFromHost;
    }
}
