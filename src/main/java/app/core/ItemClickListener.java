/*
 * Click handler for a service list row that calls the adapter's onErrorRetry callback with the row
 * item's id.
 */
package app.core;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ServiceListAdapter owner;
    public final ServiceListModel.ServiceItem item;
    public ItemClickListener(ServiceListAdapter owner, ServiceListModel.ServiceItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int viewType = ServiceListAdapter.ErrorViewHolder.VIEW_TYPE_ERROR;
        ServiceListAdapter owner = this.owner;
        Checks.checkParameter(owner, "this$0");
        ServiceListModel.ServiceItem item = this.item;
        Checks.checkParameter(item, "$item");
        // onErrorRetry is read from owner at click time, so a callback replaced after construction
        // is the one invoked.
        owner.onErrorRetry.invoke(item.id);
    }

}
