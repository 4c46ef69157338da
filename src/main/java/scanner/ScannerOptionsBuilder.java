/*
 * Mutable holder whose public fields are set directly, then read once by the ScannerOptions
 * constructor; unset fields stay false, zero or null.
 */
package scanner;

/**
 * Builds the scanner options.
 */
public final class ScannerOptionsBuilder {

    public boolean galleryImportAllowed;

    public int pageLimit;

    public int[] resultFormats;

    public boolean allNewFeaturesByDefault;

    public boolean filterAllowed;

    public boolean shadowRemovalAllowed;

    public boolean stainRemovalAllowed;
}
