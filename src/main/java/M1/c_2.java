package M1;

/** The answer to a module install request: a its session, b whether the modules were installed already. */
public final class c_2 {

    public final int a;

    public final boolean b;

    public c_2(int sessionId, boolean alreadyInstalled) {
        this.a = sessionId;
        this.b = alreadyInstalled;
    }
}
