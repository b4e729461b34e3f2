/*
 * Abstract base for listener registrations that keeps the listener key given at construction,
 * typed by client A and listener L.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

public abstract class ListenerBase<A extends Api.AnyClient, L> {
    public final ListenerHolder.ListenerKey listenerKey;

    public ListenerBase(ListenerHolder.ListenerKey<L> key) {
        this.listenerKey = key;
    }
}
