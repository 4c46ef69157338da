package messaging;

import V2.D_2;

import g3.n_2;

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
    public void setHandler(n_2 handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) CODEC.decode(message);
            f3.i_2 result = new f3.i_2() {
                @Override
                public void a(Object value) {
                    reply.reply(CODEC.encode(Collections.singletonList(value)));
                }

                @Override
                public void b(String code, String errorMessage, Object details) {
                    reply.reply(CODEC.encode(Arrays.asList(code, errorMessage, details)));
                }

                @Override
                public void c() {
                    reply.reply(null);
                }
            };
            try {
                handler.p(new D_2(call.get(0), call.get(1)), result);
            } catch (RuntimeException e) {
                result.b("error", e.getMessage(), null);
            }
        });
    }

    /** Calls method on the other end; its answer reaches result, when one is given. */
    public void invoke(String method, Object arguments, f3.i_2 result) {
        messenger.send(name, CODEC.encode(Arrays.asList(method, arguments)), result == null ? null : reply -> {
            List<?> answer = (List<?>) CODEC.decode(reply);
            if (answer == null) {
                result.c();
            } else if (answer.size() == 1) {
                result.a(answer.get(0));
            } else {
                result.b((String) answer.get(0), (String) answer.get(1), answer.get(2));
            }
        });
    }
}
