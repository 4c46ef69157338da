package W1;

/** Scanner events that are logged. */
public enum b5 {
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
}
