/*
 * Builds the alert dialogs used when saving a favorite product. `showSaveDialog` creates a
 * name-entry dialog that is prefilled with a suggested name, with confirm and cancel buttons. The
 * confirm listener receives the callback, product, result and offer. `showNameExistsDialog` lets
 * the user confirm a name that already exists, and `showSavedDialog` reports success. Each method
 * returns the builder, and only `showSaveDialog` also stores a created dialog in `dialog`.
 */
package app.core;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.rendavia.mticket.helper.EosViewUtils;

import eos.uptrade.ui_components.utility.ConversionKt;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class FavoriteSaveDialog {
    public final Context context;
    public final ChangeListener2 presenter;
    /**
     * Stays null until `showSaveDialog` runs, and is replaced each time it runs.
     */
    public androidx.appcompat.app.AlertDialog dialog = null;

    public FavoriteSaveDialog(Context context,
                              final ChangeListener2 presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Returns the builder, not the dialog it created; that dialog is kept in `dialog`.
     */
    public final EosAlertDialogBuilder showSaveDialog(IntegerCallback selectedCallback,
                                                   ProductSummary prod, ActionResult rs, TicketAction2 offer, String name) {
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);

        // title and message of the dialog
        builder.setTitle(context.getString(R.string.eos_ms_fav_prod_save_title));
        builder.setMessage(context.getString(R.string.eos_ms_fav_prod_save_text));

        LinearLayout hintContainer = new LinearLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The margins are 20dp left and right, 0dp top and 10dp bottom, converted to pixels for
        // the current context.
        params.setMargins(ConversionKt.dp(20.0F, context), ConversionKt.dp(0.0F, context),
                ConversionKt.dp(20.0F, context), ConversionKt.dp(10.0F, context));

        final EditText hintInput = new EditText(context);

        hintInput.setLayoutParams(params);
        hintInput.setText(name);
        // The watcher receives the dialog, the field and the shared layout params.
        hintInput.addTextChangedListener(new FavoriteNameTextWatcher(this,hintInput, params));

        hintContainer.addView(hintInput);
        // custom content view of the dialog
        builder.setView(hintContainer);
        // The neutral slot holds the confirming "set" action, and the positive slot holds the
        // cancel label with a dismiss listener.
        builder.setNeutralButtonText(context.getString(R.string.eos_ms_dialog_set),
                new ConfirmClickListener(this,hintInput, rs, offer, prod, selectedCallback));

        builder.setPositiveButtonText(context.getString(R.string.eos_ms_dialog_cancel), new DismissClickListener());
        // not cancelable
        builder.setCancelable(false);
        dialog = builder.create();

        // The focus listener is registered only after `dialog` has been assigned, and it receives
        // `this`.
        FocusSoftInputListener productAddClickListener = new FocusSoftInputListener(this);
        hintInput.setOnFocusChangeListener(productAddClickListener);

        EosViewUtils.setKeyboardFocusAndCursorToEnd(hintInput);

        return builder;
    }

    public final EosAlertDialogBuilder showNameExistsDialog(IntegerCallback selectedCallback,
                                                         ProductSummary prod, ActionResult rs, TicketAction2 offer,String name) {
        EosAlertDialogBuilder builder = DialogBuilderFactory.create(context, context.getString(R.string.eos_ms_fav_prod_name_exists, name));
        builder.setTitleRes(R.string.eos_ms_fav_prod_name_exists_title);
        // Only a neutral button is added here. The name, offer, result and product are passed on
        // so the confirm listener can complete the save under that name.
        builder.setNeutralButton(R.string.eos_ms_dialog_set,
                new ConfirmClickListener2(this, selectedCallback, name, offer, rs, prod));
        return builder;
    }

    public final EosAlertDialogBuilder showSavedDialog(String name) {
        EosAlertDialogBuilder builder = DialogBuilderFactory.create(context, context.getString(R.string.eos_ms_favorite_dialog_saved_successful_msg, name));
        builder.setTitleRes(R.string.eos_ms_favorite_dialog_saved_successful_title);
        return builder;
    }

    /**
     * Lets callers obtain a dialog helper for a given context without calling the constructor
     * directly.
     */
    public interface FavoriteSaveDialogFactory {
        FavoriteSaveDialog create(Context context);
    }
}
