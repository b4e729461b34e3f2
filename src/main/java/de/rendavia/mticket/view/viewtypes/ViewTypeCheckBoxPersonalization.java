/*
 * A checkbox that controls personalization. While it is checked, the block's default-type fields
 * are hidden; unchecked, they are shown and the field counts as personalized. setValue maps any
 * input to "true" or "false" and updates the sibling fields before the value is stored. After a
 * click that leaves the box unchecked, and with contacts permission, a dialog offers manual entry
 * or the address-book contact picker. The field is never added to the summary.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtils;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.fieldtype.FieldTypeDefault;

import eos.StringIds;

import java.util.ArrayList;
import java.util.Map;

public class ViewTypeCheckBoxPersonalization extends ViewTypeDialogCheckbox implements IViewTypePersonalizationSwitch {

    private static final String TAG = "ViewTypeCheckBoxPersonalization";

    /**
     * Set on the first setChildVisibility call, after which the cached list is reused instead of
     * rescanning the block.
     */
    private boolean mViewsFound = false;

    private final ArrayList<LayoutFieldManager> mPersonalizationViews = new ArrayList<>();

    public ViewTypeCheckBoxPersonalization(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager, "personalization_property");
    }

    private void setChildVisibility(boolean isChecked) {
        // Checked hides the fields and unchecked shows them.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        if (mViewsFound) {
            // views are already found, so we can only change visibility
            for (final LayoutFieldManager manager : mPersonalizationViews) {
                manager.getViewType().getViewHolder().getView().setVisibility(visibility);
                // Errors are reset on each affected field so a hidden field does not keep showing
                // stale errors.
                manager.getViewType().resetError();
            }
        } else {
            // list is not filled yet: collect the default fields of the block, but only once.
            mViewsFound = true;

            for (final LayoutFieldManager manager : getLayoutFieldManager().getBlock().getLayoutFieldManagerList()) {
                // Only fields with a FieldTypeDefault are cached and toggled; other fields are
                // logged and left untouched.
                if (manager.getFieldType() instanceof FieldTypeDefault) {
                    manager.getViewType().getViewHolder().getView().setVisibility(visibility);
                    manager.getViewType().resetError();
                    mPersonalizationViews.add(manager);
                } else {
                    LogCat.w(TAG, "setChildVisibility: viewType=" + manager.getViewType());
                }
            }
        }
    }

    @Override
    public void buildDialog(final AlertDialog.Builder builder) {
        builder.setTitle(null);
        builder.setMessage(getContext().getResources().getString(StringIds.eos_ms_contact_chooser_title));
        builder.setPositiveButton(StringIds.eos_ms_contact_chosser_insert_manually, this);
        builder.setNegativeButton(StringIds.eos_ms_contact_chooser_address_book, this);
    }

    @Override
    public boolean isPersonalized() {
       // Unchecked means personalized.
       return !isChecked();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The address-book button dismisses the dialog and opens the contact picker before the
        // superclass handling runs; the manual-entry button goes straight to it.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
            getFragment().showContactPicker();
        }
        super.onClick(dialog, which);
    }

    @Override
    public void onViewClick(final EosUiViewHolder eosUiView) {
        super.onViewClick(eosUiView);
        // Runs after the superclass click handling, so the checked state tested here is the one
        // left by that handling.
        if (!isChecked() && PermissionUtils.hasContactsPermission(getContext())) {
            showDialog();
        }
    }

    @Override
    public void onViewCreated() {
        // Applies the initial checked state to the sibling fields once all fields exist.
        setChildVisibility(isChecked());
    }

    @Override
    protected void setInitalState() {
        // The field starts checked, so the personal fields start hidden.
        getViewHolder().setChecked(true);
    }

    @Override
    public void setValue(final String newValue) {
        // "true" and "false" pass through, "{}" counts as checked, and anything else as unchecked.
        // For example, "abc" is stored as "false" and the fields are shown.
        if (newValue.equals("true") || newValue.equals("false")) {
            setChildVisibility(Boolean.parseBoolean(newValue));
            super.setValue(newValue);
        } else if (newValue.equals("{}")) {
            setChildVisibility(true);
            super.setValue("true");
        } else {
            setChildVisibility(false);
            super.setValue("false");
        }
    }

    @Override
    public void fillSummary(final Map<String, String> map, final boolean excludeNonFavs) {
        // personalisation property fields should not be displayed in the summary
    }

}
