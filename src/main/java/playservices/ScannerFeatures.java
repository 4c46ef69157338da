package playservices;

/** Holds the document scanner's Play services feature. */
public final class ScannerFeatures {

    public static final Feature DOCUMENT_SCANNER_UI = new Feature("mlkit_docscan_ui", 1);
}
