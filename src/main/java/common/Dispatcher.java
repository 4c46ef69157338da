package common;

import android.app.Activity;

import dart.DartSide;

import messaging.Messenger;

import tasks.FailureListener;

import java.util.HashMap;

/**
 * By kind b: 0, the platform end of the engine's messenger, whose other end a is the Dart side;
 * 6, the failure listener of a scan result task, which ends the delegate activity a with no scan.
 */
public final class Dispatcher implements Messenger, FailureListener {

    public final Object a;

    public final int b;

    /** The platform's handlers, by channel. */
    public final HashMap<String, Handler> handlers = new HashMap<>();

    public Dispatcher(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void send(String channel, byte[] message, Reply reply) {
        ((DartSide) a).receive(channel, message, reply);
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
        Activity activity = (Activity) a;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
