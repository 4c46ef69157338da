package F;

import W1.I5;

/**
 * Builds a scanner log event of kind a with metadata n.
 */
public final class m_2 {

    public final int a;

    public I5 n;

    public m_2(int kind) {
        this.a = kind;
    }
}
