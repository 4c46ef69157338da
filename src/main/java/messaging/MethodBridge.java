package messaging;

import pigeon.DefaultCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A method channel on a messenger. A call crosses as the list [method, arguments]; its answer as
 * [result], [code, message, details] for an error, or no reply when it is not implemented.
 */
public final class MethodBridge {

    private static final DefaultCodec CODEC = new DefaultCodec();

    public final Messenger messenger;

    public final String name;

    public final int kind;

    public MethodBridge(Messenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }

    /** Hands each call on this channel to handler; a null handler removes it. */
    public void setHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) CODEC.decode(message);
            MethodResult result = new MethodResult() {
                @Override
                public void success(Object value) {
                    reply.reply(CODEC.encode(Collections.singletonList(value)));
                }

                @Override
                public void error(String code, String errorMessage, Object details) {
                    reply.reply(CODEC.encode(Arrays.asList(code, errorMessage, details)));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            };
            try {
                handler.onMethodCall(new MethodCall(call.get(0), call.get(1)), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** Calls method on the other end; its answer reaches result, when one is given. */
    public void invoke(String method, Object arguments, MethodResult result) {
        messenger.send(name, CODEC.encode(Arrays.asList(method, arguments)), result == null ? null : reply -> {
            List<?> answer = (List<?>) CODEC.decode(reply);
            if (answer == null) {
                result.notImplemented();
            } else if (answer.size() == 1) {
                result.success(answer.get(0));
            } else {
                result.error((String) answer.get(0), (String) answer.get(1), answer.get(2));
            }
        });
    }
}
