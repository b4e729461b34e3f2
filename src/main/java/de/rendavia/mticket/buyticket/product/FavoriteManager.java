/*
 * Builds the dialogs for saving a product as a named favorite, and saves the favorite off the main
 * thread. The add dialog's name field rejects empty input. Its positive button starts
 * SaveFavoriteTask, which checks the name against the database, stores a BaseFavorite for the
 * active backend and reports one of three result codes to FavoriteSavedCallback. The other
 * builders show the name-exists, error and success messages, and the name-exists dialog reopens
 * the add dialog with the same arguments. Every method returns an unshown builder, so the caller
 * decides when to show it.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.peer.product.FavoritePeer;

import eos.StringIds;

import java.lang.ref.WeakReference;

public class FavoriteManager {

    public static final String TAG = "FavoriteManager";

    private FavoriteManager() {
    }

    /**
     * defaultTitle prefills the name field; the product identifier, ticket action and description
     * are passed on unchanged to the save task.
     */
    public static AlertDialog.Builder showAddFavoriteDialog(final FavoriteSavedCallback favoriteSavedCallback, final Context context, String defaultTitle,
            TicketAction ticketAction, ProductIdentifier productIdentifier, SummaryResult productDescription) {

        // Overriding create() means show() also goes through it, so the keyboard opens together
        // with the dialog for the focused name field.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context) {
            @Override
            public AlertDialog create() {
                // Applies to every dialog built here, including the one the caller shows.
                final AlertDialog dialog = super.create();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return dialog;
            }
        };
        builder.setTitle(context.getString(StringIds.eos_ms_fav_prod_save_title));
        builder.setMessage(context.getString(StringIds.eos_ms_fav_prod_save_text));

        // inner layout to be able to define some padding, margins...
        LinearLayout layout = new LinearLayout(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Default margins are 20 left and right, 0 top and 10 bottom, each converted with
        // convertPixToDip.
        layoutParams.setMargins(GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(0f, context),
                GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(10f, context));

        final EditText input = new EditText(context);
        input.setLayoutParams(layoutParams);
        input.setText(defaultTitle);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Unused method
                // Left intentionally empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the field is empty, it shows an error and the bottom margin grows from 10
                // to 50. Typing any character sets the margin back to 10.
                if (s.length() == 0) {
                    // show error message
                    input.setError(context.getString(StringIds.eos_ms_favorite_dialog_not_empty_error));
                    layoutParams.setMargins(GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(0f, context),
                            GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(50f, context));
                } else {
                    layoutParams.setMargins(GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(0f, context),
                            GraphicUtils.convertPixToDip(20f, context), GraphicUtils.convertPixToDip(10f, context));
                }

                // The same params object is changed and then set again, so the view picks up the
                // new margins.
                input.setLayoutParams(layoutParams);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unused method
                // Left intentionally empty
            }
        });
        layout.addView(input);

        builder.setView(layout);

        // An AlertDialog button closes the dialog by default, so an empty name closes it without
        // saving. The order of the execute arguments must match the casts in doInBackground.
        builder.setPositiveButton(context.getString(StringIds.eos_ms_dialog_set), (dialog, which) -> {
            final String name = input.getText().toString();
            if (name.length() > 0) {
                new SaveFavoriteTask(favoriteSavedCallback, new WeakReference<>(context))
                        .execute(name, productIdentifier, ticketAction, productDescription, dialog);
            }
        }).setNegativeButton(context.getString(StringIds.eos_ms_dialog_cancel),
                (dialogInterface, which) -> dialogInterface.dismiss()).setCancelable(false);

        // Focus and cursor are placed before the builder is returned, so the field is ready for
        // editing when the dialog appears.
        EosViewUtils.setKeyboardFocusAndCursorToEnd(input);
        return builder;
    }

    /**
     * defaultTitle appears in the message and is also passed back as the prefill when OK reopens
     * the add dialog.
     */
    public static AlertDialog.Builder showFavoriteNameExistsDialog(final FavoriteSavedCallback favoriteSavedCallback, final Context ctx, final String defaultTitle,
            TicketAction ticketAction, ProductIdentifier productIdentifier, SummaryResult summaryResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(StringIds.eos_ms_fav_prod_name_exists_title);
        builder.setMessage(ctx.getString(StringIds.eos_ms_fav_prod_name_exists, defaultTitle));
        // ok -> user wants to change the name
        builder.setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> showAddFavoriteDialog(favoriteSavedCallback, ctx, defaultTitle, ticketAction, productIdentifier, summaryResult).show());
        return builder;
    }

    /**
     * Sets only a title and message; no buttons are added here.
     */
    public static AlertDialog.Builder showFavoriteSaveErrorDialog(final Context ctx) {
        AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
        ad.setTitle(StringIds.eos_ms_fav_prod_name_error_title);
        ad.setMessage(ctx.getString(StringIds.eos_ms_fav_prod_name_error));
        return ad;
    }

    /**
     * The saved name is formatted into the success message; the button only closes the dialog.
     */
    public static AlertDialog.Builder showFavoriteSavedSuccessfulDialog(final Context ctx, String favoriteName) {
        AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
        ad.setTitle(StringIds.eos_ms_favorite_dialog_saved_successful_title);
        ad.setMessage(ctx.getString(StringIds.eos_ms_favorite_dialog_saved_successful_msg, favoriteName));
        ad.setPositiveButton(StringIds.eos_ms_dialog_set, null);
        return ad;
    }

    /**
     * Receives its inputs as Objects in this fixed order: name, ProductIdentifier, TicketAction,
     * SummaryResult, DialogInterface. The Integer result is one of the codes below.
     */
    public static class SaveFavoriteTask extends AsyncTask<Object, Void, Integer> {
        /**
         * Result codes passed to the callback: 0 for an error, 1 for saved, 2 when the name
         * already exists.
         */
        public static int resultCodeError = 0;
        public static int resultCodeOk = 1;
        public static int resultCodeExists = 2;
        private DialogInterface dialogInterface;
        private FavoriteSavedCallback favoriteSavedCallback;
        private WeakReference<Context> weakContext;
        private String name;
        private ProductIdentifier productIdentifier;
        private TicketAction ticketAction;
        private SummaryResult summaryResult;

        SaveFavoriteTask(FavoriteSavedCallback favoriteSavedCallback, WeakReference<Context> weakContext) {
            this.favoriteSavedCallback = favoriteSavedCallback;
            this.weakContext = weakContext;
        }

        @Override
        protected Integer doInBackground(Object... params) {
            // Starting as the error code means every early return reports an error.
            Integer result = resultCodeError;
            Thread.currentThread().setName(TAG);
            // If an argument has the wrong type, the task stops with an error and any later fields
            // stay unset; when the dialog was not yet assigned, onPostExecute skips the dismiss.
            try {
                name = (String) params[0];
                productIdentifier = (ProductIdentifier) params[1];
                ticketAction = (TicketAction) params[2];
                summaryResult = (SummaryResult) params[3];
                dialogInterface = (DialogInterface) params[4];
            } catch (ClassCastException ex) {
                LogCat.e(TAG, ex.getMessage());
                return result;
            }

            // The database is opened through the weakly held context.
            FavoritePeer peer = new FavoritePeer(DatabaseProvider.getInstance(weakContext.get()));

            // load peer
            // check name available
            if (!peer.existsFavoriteName(name)) {
                // Any exception while building or saving the favorite is logged and reported as an
                // error, not thrown.
                try {
                    BaseFavorite favorite = new BaseFavorite();
                    favorite.setFavoriteName(name);
                    // The favorite is tied to whichever backend is active when it is saved.
                    favorite.setBackendKey(BackendManager.getActiveBackend().getKey());
                    favorite.setProductIdentifier(productIdentifier);
                    // The product description is stored as a JSON string.
                    favorite.setFavoriteJsonFieldSummary(GsonUtils.getGson().toJson(summaryResult));
                    favorite.setTicketAction(ticketAction);
                    peer.save(favorite);
                    // Observers are notified only after a successful save.
                    FavoritePeer.notifyChanges(weakContext.get());
                    result = resultCodeOk;
                } catch (Exception e) {
                    LogCat.e(TAG, e.getMessage());
                    result = resultCodeError;
                }
            } else {
                // name already exists
                result = resultCodeExists;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Null when argument casting failed before the dialog was assigned.
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            // Runs on the main thread and reports every outcome, including errors and duplicate
            // names.
            favoriteSavedCallback.onFavoriteSaved(result);
        }

    }
}
