package A;

/**
 * Builds the metadata of a scanner log event of kind a; l holds the client's log metadata.
 */
public final class A_2 {

    public final int a;

    public final boolean b;

    public Object l;

    public A_2(int kind, boolean flag) {
        this.a = kind;
        this.b = flag;
    }
}
