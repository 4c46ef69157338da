package W1;

/**
 * The metadata of a scanner log event, taken from its builder's l.
 */
public final class I5 {

    public final Object a;

    public I5(A.A_2 builder) {
        this.a = builder.l;
    }
}
