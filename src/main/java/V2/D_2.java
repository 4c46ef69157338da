package V2;

import F.m_2;

import java.util.Map;

/**
 * A method call: j, the method, and k, its arguments. Also a scanner log event built from an
 * F.m_2, whose kind is j and whose metadata is k.
 */
public final class D_2 {

    public final Object j;

    public final Object k;

    public D_2(Object method, Object arguments) {
        this.j = method;
        this.k = arguments;
    }

    public D_2(m_2 builder) {
        this(builder.a, builder.n);
    }

    /** The argument under key, when the arguments are a map; else null. */
    public Object y(String key) {
        return k instanceof Map ? ((Map<?, ?>) k).get(key) : null;
    }
}
