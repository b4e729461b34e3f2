/*
 * Base for dialog fields whose editor view comes from a subclass through createDialogView. That
 * view is wrapped in a shared layout that also holds an error line and an optional description.
 * The wrapper is built lazily, once, and then reused; buildDialog, getClientDialogView and
 * showDialog all go through it. showDialog prefills the editor with the current value, then
 * focuses it and moves the cursor to the end. Validation errors are shown inside the dialog and
 * hidden again by resetError.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.view.LayoutFieldManager;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

public abstract class ViewTypeCustomAlertDialog extends ViewTypeAlertDialog {
    private static final String TAG = "ViewTypeCustomAlertDialog";
    private ViewGroup mDialogView;
    private TextView mDialogError;
    private TextView mDialogDesc;
    private TextEditorInterface mClientDialogView;

    public ViewTypeCustomAlertDialog(LayoutFieldManager layoutFieldManager, String viewTypeId) {
        super(layoutFieldManager, viewTypeId);
    }

    @Override
    public AlertDialog.Builder buildDialog(AlertDialog.Builder builder) {
        // Both buttons report to this object as the click listener.
        builder.setView(getDialogView());
        builder.setPositiveButton(StringIds.eos_ms_dialog_set, this);
        builder.setNegativeButton(StringIds.eos_ms_dialog_cancel, this);
        return builder;
    }

    public abstract TextEditorInterface createDialogView();

    public TextEditorInterface getClientDialogView() {
        // The client view is only created together with the wrapper, so building the wrapper fills
        // mClientDialogView.
        if (mClientDialogView == null) {
            getDialogView();
        }
        return mClientDialogView;
    }

    @Override
    public AlertDialog getDialog() {
        return super.getDialog();
    }

    public View getDialogView() {
        if (mDialogView == null) {
            // The parent is passed only for layout parameters; false keeps the wrapper detached so
            // the dialog can host it.
            mDialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.eos_ms_custom_dialog_view_wrapper, getLayoutFieldManager().getParentView(), false);

            // Add custom dialog views
            mClientDialogView = createDialogView();
            View clientView = mClientDialogView.getView();
            mDialogView.addView(clientView);

            //Set dialog error text view
            mDialogError = (TextView)mDialogView.findViewById(IdResources.dialog_error);

            //Set dialog description text view
            String description = getLayoutFieldManager().getModel().getDescription();
            // The description view is filled and made visible only for non-blank text; otherwise
            // mDialogDesc stays null.
            if (description != null && description.trim().length() > 0) {
                mDialogDesc = (TextView) mDialogView.findViewById(IdResources.dialog_desc);
                mDialogDesc.setText(description);
                mDialogDesc.setVisibility(View.VISIBLE);
            }
        }
        return mDialogView;
    }

    @Override
    public void resetError() {
        // mDialogError is null until the dialog view is built; until then only the base class
        // resets.
        if (mDialogError != null) {
            mDialogError.setText(null);
            mDialogError.setVisibility(View.GONE);
        }
        super.resetError();
    }

    protected void setButtonEnabled(int buttonId, boolean isEnabled){
        // getButton returns null when the dialog has no such button, and then nothing changes.
        Button saveButton = getDialog().getButton(buttonId);
        if (saveButton != null) {
            saveButton.setEnabled(isEnabled);
        }
    }

    @Override
    public void setLocalValidationError(String localValidationError) {
        if(mDialogError != null){
            mDialogError.setText(localValidationError);
            mDialogError.setVisibility(View.VISIBLE);
        }
        super.setLocalValidationError(localValidationError);
    }

    @Override
    public void showDialog() {
        super.showDialog();

        // The editor is prefilled only with a non-null value that differs from the content
        // default, so a default value leaves the editor untouched.
        if (getValue() != null) {
            if (!getValue().equals(getDefaultValueFromContent())) {
                mClientDialogView.setText(getValue());
            }
        }

        EosViewUtils.setKeyboardFocus(mClientDialogView.getView());
        // Posted with zero delay so that the cursor moves after the current message has finished,
        // once text and focus are in place.
        new Handler().postDelayed(() -> mClientDialogView.setCursorToEnd(), 0);
    }

    /**
     * What a subclass editor must offer for prefilling, reading back, focusing and cursor
     * placement.
     */
    public interface TextEditorInterface {
        void setCursorToEnd();

        void setText(String text);

        String getText();

        View getView();
    }
}
