package scanner;

/** The scanner's failure, with its message. */
public final class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
