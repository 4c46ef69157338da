package options;

/**
 * What a scan request was registered with; it goes along with its callback in the registry. The
 * delegate's scan takes the scanning screen's result as it comes, so it carries nothing else.
 */
public final class ScanOptions {
}
