package engine;

import A.Q0_2;

import dart.DartSide;

import messaging.Messenger;

import java.util.ArrayList;

/**
 * The Flutter engine: its Dart runner with the messenger to the Dart side, and the plug-ins added
 * to it.
 */
public final class Engine {

    public final DartRunner dartRunner = new DartRunner();

    public final ArrayList<c3.a_2> plugins = new ArrayList<>();

    /** What each plug-in gets: the engine's messenger. */
    public final Q0_2 binding = new Q0_2(dartRunner.messenger);

    public void add(c3.a_2 plugin) {
        plugins.add(plugin);
        plugin.g(binding);
    }

    /** Lets every plug-in go. */
    public void destroy() {
        for (c3.a_2 plugin : plugins) {
            plugin.h(binding);
        }
        plugins.clear();
    }

    public static final class DartRunner {

        /** The platform end of the messenger; its other end is the Dart side. */
        public final Messenger messenger = new DartSide().platform;
    }
}
