/*
 * One ValueCallback3 class serves three targets, chosen by the kind fixed at construction: a
 * product list title update, a ticket list submission, or a swipe-refresh indicator. Each accept
 * call casts target and value to the types its kind expects, so a mismatched pair fails with a
 * ClassCastException.
 */
package app.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public final class SwitchingConsumer implements ValueCallback3 {
    public final int kind;
    public final Object target;

    public SwitchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ProductListFragment2 productListFragment2 = (ProductListFragment2) target;
                ProductListViewModel.Headline headline = (ProductListViewModel.Headline) value;
                int unset = ProductListFragment2.UNSET_INT;
                // A nonzero string resource id wins; when it is 0 the plain category title is
                // shown instead.
                if (headline.headlineResource != 0) {
                    productListFragment2.getSession().setToolbarTitle(productListFragment2.getString(headline.headlineResource));
                    break;
                } else {
                    productListFragment2.getSession().setToolbarTitle(headline.categoryTitle);
                    break;
                }
            case 1:
                TicketInvocationListFragment ticketInvocationListFragment = (TicketInvocationListFragment) target;
                List list = (List) value;
                ticketInvocationListFragment.adapter.submitList(list);
                break;
            // Any kind other than 0 or 1 treats the target as a SwipeRefreshLayout and the value
            // as a Boolean refresh flag.
            default:
                ((SwipeRefreshLayout) target).setRefreshing(((Boolean) value).booleanValue());
                break;
        }
    }
}
