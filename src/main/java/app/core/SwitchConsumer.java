package app.core;

import android.content.Context;

import androidx.work.WorkInfo;

/**
 * Dispatches by id. 0 passes a Boolean to a ProductListFragment2; any other id passes a WorkInfo
 * with receiver as a Context.
 */
public final class SwitchConsumer implements ValueCallback3 {
    public final int id;
    public final Object receiver;
    public SwitchConsumer(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((ProductListFragment2) this.receiver).updateLastSyncText(((Boolean) obj).booleanValue());
                return;
            default:
                LibraryInternal.dispatchWorkState((Context) this.receiver, (WorkInfo) obj);
                return;
        }
    }
}
