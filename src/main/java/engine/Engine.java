package engine;

import dart.DartSide;

import messaging.Messenger;

import plugins.EngineBinding;
import plugins.EnginePlugin;

import java.util.ArrayList;

/**
 * The Flutter engine: its Dart runner with the messenger to the Dart side, and the plug-ins added
 * to it.
 */
public final class Engine {

    public final DartRunner dartRunner = new DartRunner();

    public final ArrayList<EnginePlugin> plugins = new ArrayList<>();

    /** What each plug-in gets: the engine's messenger. */
    public final EngineBinding binding = new EngineBinding(dartRunner.messenger);

    public void add(EnginePlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    /** Lets every plug-in go. */
    public void destroy() {
        for (EnginePlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }

    public static final class DartRunner {

        /** The platform end of the messenger; its other end is the Dart side. */
        public final Messenger messenger = new DartSide().platform;
    }
}
