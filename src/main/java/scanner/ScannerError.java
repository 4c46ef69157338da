package scanner;

/** Why the scanner could not start. */
public enum ScannerError {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
