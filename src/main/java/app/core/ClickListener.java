/*
 * Click listener tied to one ServiceListAdapter; a click on the view runs that adapter's
 * onErrorClose callback.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final ServiceListAdapter owner;

    public ClickListener(ServiceListAdapter obj) {
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = ServiceListAdapter.ErrorViewHolder.VIEW_TYPE_ERROR;
        ServiceListAdapter this$0 = this.owner;
        // A null adapter reference fails here with an exception before the callback is reached.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onErrorClose.invoke();
    }
}
