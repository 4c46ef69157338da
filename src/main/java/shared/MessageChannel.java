package shared;

import java.util.function.Function;
import messaging.Codec;
import messaging.Messenger;

/**
 * A named channel on a messenger whose messages and replies go through a codec. taskQueue, the
 * int and the boolean are kept as given.
 */
public final class MessageChannel {
    private final Messenger messenger;
    private final String name;
    private final Codec codec;
    private final Object taskQueue;
    private final int mask;
    private final boolean flag;

    public MessageChannel(Messenger messenger, String name, Codec codec, Object taskQueue, int mask, boolean flag) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.mask = mask;
        this.flag = flag;
    }

    /** The handler turns the decoded message into the reply value; null removes the handler. */
    public void setMessageHandler(Function<Object, Object> handler) {
        this.messenger.setMessageHandler(this.name, handler == null ? null
                : (message, reply) -> reply.reply(this.codec.encode(handler.apply(this.codec.decode(message)))));
    }
}
