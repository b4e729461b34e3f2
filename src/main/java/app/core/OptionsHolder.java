/*
 * Abstract holder for a listener registration that keeps the listener holder and a priority; its
 * constructor fixes enabled to true and leaves views null.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

public abstract class OptionsHolder<A extends Api.AnyClient, L> {

	public final ListenerHolder<L> options;
	public final boolean enabled;
	public final NamedVersion[] views;
	public final int priority;

	public OptionsHolder(
        ListenerHolder<L> options,
        int priority
    ) {
		this.options = options;
		views = null;
		this.enabled = true;
		this.priority = priority;
	}
}
