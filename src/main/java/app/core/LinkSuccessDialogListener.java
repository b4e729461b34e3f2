/*
 * Dialog click handler bound to a LinkExternalEntitlementFragment: whichever button is pressed, it
 * calls showFragmentAfterPurchase(false) on the fragment manager of that fragment's activity.
 */
package app.core;

import android.content.DialogInterface;

public final class LinkSuccessDialogListener implements DialogInterface.OnClickListener {
    public final LinkExternalEntitlementFragment fragment;

    public LinkSuccessDialogListener(LinkExternalEntitlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.mActivity.getEosFragmentManager().showFragmentAfterPurchase(false);
    }
}
