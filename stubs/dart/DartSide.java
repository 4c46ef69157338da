package dart;

import common.Dispatcher;

import messaging.Messenger;

/**
 * Stand-in for the Dart side of the Flutter engine (the Dart program is a host, not rebuilt): the
 * other end of the engine's messenger. What it sends reaches the platform's handlers; what the
 * platform sends reaches the handlers set here. The start and the tests call the app's channels
 * through it, e.g. with a MethodBridge on it.
 */
public final class DartSide implements Messenger {

    /** The platform end, which the engine hands to the app. */
    public final Dispatcher platform = new Dispatcher(this, 0);

    /** Keeps the Dart side's handlers as the platform end keeps its own. */
    private final Dispatcher program = new Dispatcher(platform, 0);

    @Override
    public void send(String channel, byte[] message, Reply reply) {
        platform.receive(channel, message, reply);
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        program.setMessageHandler(channel, handler);
    }

    /** Delivers a message from the platform to the handler set here for its channel. */
    public void receive(String channel, byte[] message, Reply reply) {
        program.receive(channel, message, reply);
    }
}
