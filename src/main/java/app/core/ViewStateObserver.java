/*
 * Routes each value it is given into the views of a DashboardFragment2, and the kind fixed at
 * construction picks the handling. Kinds 0 and 2 take a Boolean for the not-logged-in box and the
 * pull-to-refresh spinner. Kind 1 stores the fragment's context, and kind 3 rebuilds the
 * top-seller panel. Every other kind takes a list whose size decides the ticket list button.
 */
package app.core;

import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.List;

public final class ViewStateObserver implements ValueCallback3 {
    public final DashboardFragment2 fragment;
    /**
     * Selects the branch in accept; any value other than 0 to 3 falls to the list-size case.
     */
    public final int kind;

    public ViewStateObserver(DashboardFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        DashboardFragment2 fragment = this.fragment;
        // Each branch casts the value to the type it expects, so a value of the wrong type for
        // this kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                fragment.notLoggedInBox.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 1:
                ContextHolder2.storeContext(fragment.getContext());
                return;
            case 2:
                fragment.pullToRefreshLayout.setRefreshing(((Boolean) obj).booleanValue());
                return;
            case 3: {
                List<TopSellerItem> topSellers = (List<TopSellerItem>) obj;
                // An empty list, or a fragment without a context, hides both the panel and its
                // headline instead of building rows.
                if (topSellers.isEmpty() || fragment.getContext() == null) {
                    fragment.topSellerPanel.setVisibility(View.GONE);
                    fragment.topSellerHeadline.setVisibility(View.GONE);
                    return;
                }
                fragment.topSellerPanel.setVisibility(View.VISIBLE);
                fragment.topSellerHeadline.setVisibility(View.VISIBLE);
                // Old rows are removed first so a repeated value replaces the panel's content
                // instead of appending to it.
                fragment.topSellerPanel.removeAllViews();
                for (TopSellerItem topSeller : topSellers) {
                    EosUiListItem item = new EosUiListItem(fragment.getContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconImageStyle);
                    // Each row gets a freshly generated id, so the rows added by this loop never
                    // share one.
                    item.setId(View.generateViewId());
                    item.setHeadlineText(topSeller.getName());
                    if (item.getLeftIconView() != null) {
                        item.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_medal);
                    }
                    // A null or empty description leaves the subtitle unset.
                    if (topSeller.getDescription() != null && !topSeller.getDescription().isEmpty()) {
                        item.setSubtitleText(topSeller.getDescription());
                    }
                    item.setOnClickListener(new ClickAction2(3, fragment, topSeller));
                    fragment.topSellerPanel.addView(item);
                }
                return;
            }
            default:
                // Zero or one entries hide the button; two entries, for example, show it and
                // attach the click listener.
                if (((List) obj).size() <= 1) {
                    fragment.ticketListButton.setVisibility(View.GONE);
                } else {
                    fragment.ticketListButton.setVisibility(View.VISIBLE);
                    fragment.ticketListButton.setOnClickListener(new DashboardClickListener(fragment, 6));
                }
                return;
        }
    }
}
