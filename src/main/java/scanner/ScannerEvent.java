package scanner;

/** Scanner events that are logged. */
public enum ScannerEvent {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
