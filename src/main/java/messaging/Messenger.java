package messaging;

/**
 * One end of a binary messenger: messages sent on a named channel reach the handler that the other
 * end set for that channel, and its reply comes back through the Reply. A null reply means that no
 * handler answered.
 */
public interface Messenger {

    void send(String channel, byte[] message, Reply reply);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(byte[] message, Reply reply);
    }

    interface Reply {
        void reply(byte[] reply);
    }
}
