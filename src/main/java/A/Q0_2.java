package A;

/**
 * What a plug-in gets from the engine it is added to: k, the engine's messenger.
 */
public final class Q0_2 {

    public final Object k;

    public Q0_2(Object messenger) {
        this.k = messenger;
    }
}
