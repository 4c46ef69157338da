package messaging;

import scanner.LogEventBuilder;

import java.util.Map;

/**
 * A method call: the method and its arguments. Also a scanner log event built from a LogEventBuilder, whose
 * kind is the method and whose metadata the arguments.
 */
public final class MethodCall {

    public final Object method;

    public final Object arguments;

    public MethodCall(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public MethodCall(LogEventBuilder builder) {
        this(builder.kind, builder.metadata);
    }

    /** The argument under key, when the arguments are a map; else null. */
    public Object argument(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
