package B2;

/** The scanner's failure, with its message. */
public final class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
