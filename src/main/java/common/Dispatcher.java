package common;

import android.app.Activity;

import dart.DartSide;

import messaging.Messenger;

import tasks.FailureListener;

import java.util.HashMap;

/**
 * By kind: 0, the platform end of the engine's messenger, whose other end, the target, is the Dart
 * side; 6, the failure listener of a scan result task, which ends the target delegate activity with
 * no scan.
 */
public final class Dispatcher implements Messenger, FailureListener {

    public final Object target;

    public final int kind;

    /** The platform's handlers, by channel. */
    public final HashMap<String, Handler> handlers = new HashMap<>();

    public Dispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void send(String channel, byte[] message, Reply reply) {
        ((DartSide) target).receive(channel, message, reply);
    }

    /** Delivers a message from the Dart side to the handler of its channel; none replies null. */
    public void receive(String channel, byte[] message, Reply reply) {
        Handler handler = handlers.get(channel);
        Reply answer = reply == null ? ignored -> { } : reply;
        if (handler == null) {
            answer.reply(null);
        } else {
            handler.onMessage(message, answer);
        }
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Activity activity = (Activity) target;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
