package messaging;

import F.m_2;

import java.util.Map;

/**
 * A method call: the method and its arguments. Also a scanner log event built from an F.m_2, whose
 * kind is the method and whose metadata the arguments.
 */
public final class MethodCall {

    public final Object method;

    public final Object arguments;

    public MethodCall(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public MethodCall(m_2 builder) {
        this(builder.a, builder.n);
    }

    /** The argument under key, when the arguments are a map; else null. */
    public Object argument(String key) {
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
