/*
 * Pairs a Lifecycle with a raw, initially empty list of entries.
 */
package scanner.activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleEntries {

	public final Lifecycle lifecycle;

	public final ArrayList entries;

	public LifecycleEntries(Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
		this.entries = new ArrayList();
	}
}
