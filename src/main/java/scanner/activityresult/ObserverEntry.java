/*
 * Immutable pairing of a result callback with the scan options it was registered with.
 */
package scanner.activityresult;

import options.ScanOptions;

public final class ObserverEntry {

	public final ResultCallback callback;

	public final ScanOptions options;

	public ObserverEntry(ResultCallback callback, ScanOptions options) {
		this.callback = callback;
		this.options = options;
	}
}
