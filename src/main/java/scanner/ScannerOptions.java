/*
 * Snapshot of a ScannerOptionsBuilder, copied field by field at construction so later builder
 * changes leave it alone, except resultFormats, whose array is shared with the builder.
 */
package scanner;

/**
 * The scanner options, as in the builder.
 */
public final class ScannerOptions {

    public final boolean galleryImportAllowed;

    /**
     * Copied as is, with no range check, so zero or negative limits pass through.
     */
    public final int pageLimit;

    public final int[] resultFormats;

    public final boolean allNewFeaturesByDefault;

    public final boolean filterAllowed;

    public final boolean shadowRemovalAllowed;

    public final boolean stainRemovalAllowed;

    public ScannerOptions(ScannerOptionsBuilder builder) {
        this.galleryImportAllowed = builder.galleryImportAllowed;
        this.pageLimit = builder.pageLimit;
        this.resultFormats = builder.resultFormats;
        this.allNewFeaturesByDefault = builder.allNewFeaturesByDefault;
        this.filterAllowed = builder.filterAllowed;
        this.shadowRemovalAllowed = builder.shadowRemovalAllowed;
        this.stainRemovalAllowed = builder.stainRemovalAllowed;
    }
}
