package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.MsThemeResources;
import eos.IdResources;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * This is the base class for any ViewType inheriting from ViewType that shows a dialog on
 * selecting/clicking the view<br/>
 * so this base class handles the view and the click on the view, passing the event/handling the
 * requests for showing the dialog to the dialog object.<br/>
 */
public abstract class ViewTypeDialog extends ViewType implements DialogInterface.OnClickListener {

    public static final String TAG = "ViewTypeDialog";
    /**
     * Passed to onClick as a pseudo button id. It must differ from the DialogInterface button
     * constants and from list indices (0 and up). It dismisses even while an error is shown, then
     * moves focus to the next view.
     */
    protected static final int KEYBOARD_IME_NEXT = -5;

    private AlertDialog mDialog;
    /**
     * flag indicating if the button listeners has been replaced already
     * [should be done only once]
     */
    private boolean hasReplacedButtonListeners = false;

    public ViewTypeDialog(final LayoutFieldManager layoutFieldManager, final String name) {
        super(layoutFieldManager, name);
    }

    /**
     * routes the button clicks to {@link #onClick(DialogInterface, int)} so the dialog
     * is only dismissed when that method decides so
     */
    private void replaceButtonListeners(final AlertDialog dialog) {
        // Guarded so the listeners are replaced at most once per dialog.
        // resetDialog clears the flag.
        if (!hasReplacedButtonListeners) {
            hasReplacedButtonListeners = true;
            final Button positiveButton = dialog.findViewById(android.R.id.button1);
            if (positiveButton != null) {
                // The delegate gets mDialog, which is the same object as the argument when called
                // from showDialog.
                positiveButton.setOnClickListener(new DialogOnClickDelegate(mDialog, this,
                        DialogInterface.BUTTON_POSITIVE));
            }
            final Button negativeButton = dialog.findViewById(android.R.id.button2);
            if (negativeButton != null) {
                negativeButton.setOnClickListener(new DialogOnClickDelegate(mDialog, this,
                        DialogInterface.BUTTON_NEGATIVE));
            }
        }
    }

    /**
     * Built lazily on first use. If createDialog returns null, it is tried again on the next call.
     */
    public AlertDialog getDialog() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        return mDialog;
    }

    /**
     * Returns null when no dialog could be built or the button view is not present.
     */
    public Button getPositiveButton() {
        final AppCompatDialog dialog = getDialog();
        if (dialog != null) {
            return dialog.findViewById(android.R.id.button1);
        }
        return null;
    }

    public abstract String getDialogResult();

    abstract public AlertDialog createDialog();


    @Override
    public void onClick(DialogInterface dialog, final int which) {
        switch (which) {
            default:
                break;

            case KEYBOARD_IME_NEXT:
            case DialogInterface.BUTTON_POSITIVE:
                setValue(getDialogResult());
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }

        // A positive click leaves the dialog open while setValue produced an error, so the user
        // can correct it. Negative, neutral and IME next always dismiss. Any other which dismisses
        // only without an error.
        if (!hasError() || which == DialogInterface.BUTTON_NEGATIVE
                || which == DialogInterface.BUTTON_NEUTRAL
                || which == KEYBOARD_IME_NEXT) {

            dialog.dismiss();

            // Focus moves only after the dialog is gone.
            if (which == ViewTypeDialog.KEYBOARD_IME_NEXT) {
                focusNextView();
            }
        }
    }


    @Override
    protected void onViewClick(EosUiViewHolder holder) {
        showDialog();
    }

    /**
     * resetDialog the dialog completely (discarding previous settings) it will be created by create dialog
     * the next time it is shown
     */
    public void resetDialog() {
        // The next getDialog or showDialog builds a fresh dialog via createDialog.
        mDialog = null;
        hasReplacedButtonListeners = false;
    }

    public void showDialog() {
        AlertDialog dialog = getDialog();

        if (dialog != null) {
            dialog.show();

            // An error text left from an earlier show is hidden each time the dialog opens.
            TextView errorTV = dialog.findViewById(IdResources.dialog_error);
            if (errorTV != null) {
                errorTV.setVisibility(View.GONE);
            }

            // Runs after show(), because the AlertDialog buttons exist only once the dialog is
            // shown. The replacement listeners bypass the automatic dismiss, so only onClick
            // decides when to close.
            replaceButtonListeners(dialog);
        } else {
            LogCat.e(TAG, "showDialog: dialog == null");
        }
    }

    @Override
    protected EosUiViewHolderListItem onCreateView(LayoutInflater inflater, BaseLayoutField field) {
        EosUiListItem listItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconLabelStyle);
        EosUiViewHolderListItem eosUiViewHolderListItem = new EosUiViewHolderListItem(listItem);


        // label
        eosUiViewHolderListItem.setValueText(field.getLabel());

        return eosUiViewHolderListItem;
    }

    /**
     * Forwards a plain View click to a DialogInterface listener with a fixed which value. It does
     * not dismiss the dialog itself.
     */
    public static class DialogOnClickDelegate implements View.OnClickListener {

        private final AlertDialog mDialog;
        private final DialogInterface.OnClickListener mClickListener;
        private final int mWhich;

        public DialogOnClickDelegate(final AlertDialog dialog, final DialogInterface.OnClickListener clickListener, final int which) {
            mDialog = dialog;
            mClickListener = clickListener;
            mWhich = which;
        }

        @Override
        public void onClick(View view) {
            mClickListener.onClick(mDialog, mWhich);
        }
    }
}
