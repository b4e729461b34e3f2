/*
 * Fills one ticket-list row (an EosUiTicket) from a BaseTicketMeta. updateViewHolder attaches the
 * tap handler, builds the long-press option items, maps the ticket's state to a UI state, and then
 * sets the headline, validity text, progress and subtitle. A tap does one of three things: it
 * shows a download-failure dialog, it asks to transfer a ticket that belongs to another device, or
 * it opens the ticket when the ticket has a template. Long-press items reach the hosting screen
 * through TicketViewHolderCallback. All members are static, and the class keeps no mutable state.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.FavoriteManager;
import de.rendavia.mticket.buyticket.product.FavoriteSavedCallback;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.ConvertUtils;
import de.rendavia.mticket.common.ListDialogUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateDownloadPending;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateDownloading;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateError;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateFuture;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateInvalid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateNoDevice;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateReturnTripPending;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateReturnTripValid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateUnknown;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateValid;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateWarn;
import de.rendavia.mticket.model.ticket.ticketstate.TicketStateWrongDevice;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.ticket.ClaimTicketCallback;
import de.rendavia.mticket.ticket.TicketNotifier;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;
import eos.uptrade.ui_components.EosUiTicket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TicketRowHelper {

    private static final String TAG = TicketRowHelper.class.getSimpleName();

    /**
     * Millisecond durations: one minute is 60 000 ms, one hour is 3 600 000 ms, and one day is 86
     * 400 000 ms.
     */
    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;
    private static final long DAY_MS = 24 * HOUR_MS;

    /**
     * The private constructor prevents instances, because every method here is static.
     */
    private TicketRowHelper() {
    }

    /**
     * Asks the ticket for its state with the same 0 argument that getTicketState passes, then lets
     * that state object build its status object. The subtitle is therefore derived from the same
     * state that drives the UI state.
     */
    private static StatusObject getStatusObject(Context context, BaseTicketMeta baseTicketMeta) {
        return baseTicketMeta.getTicketState(context, 0).getStatusObject(context);
    }

    /**
     * Maps the ticket's state class to a UI state through ordered instanceof checks, so several
     * states collapse together. Download pending, future and invalid all show as UPCOMING. Return
     * trip pending, return trip valid and valid show as ACTIVE. Error, unknown and any unlisted
     * class show as DOWNLOAD_FAILED. instanceof also matches subclasses, so if one state class
     * extends another, the first matching branch wins.
     */
    private static EosUiTicket.TicketState getTicketState(Context context, BaseTicketMeta baseTicketMeta) {
        TicketState ticketState = baseTicketMeta.getTicketState(context, 0);

        if (ticketState instanceof TicketStateDownloadPending) {
            return EosUiTicket.TicketState.UPCOMING;
        } else if (ticketState instanceof TicketStateDownloading) {
            return EosUiTicket.TicketState.DOWNLOADING;
        } else if (ticketState instanceof TicketStateError) {
            return EosUiTicket.TicketState.DOWNLOAD_FAILED;
        } else if (ticketState instanceof TicketStateFuture) {
            return EosUiTicket.TicketState.UPCOMING;
        } else if (ticketState instanceof TicketStateInvalid) {
            return EosUiTicket.TicketState.UPCOMING;
        } else if (ticketState instanceof TicketStateNoDevice) {
            return EosUiTicket.TicketState.TRANSFER_FAILED;
        } else if (ticketState instanceof TicketStateReturnTripPending) {
            return EosUiTicket.TicketState.ACTIVE;
        } else if (ticketState instanceof TicketStateReturnTripValid) {
            return EosUiTicket.TicketState.ACTIVE;
        } else if (ticketState instanceof TicketStateUnknown) {
            return EosUiTicket.TicketState.DOWNLOAD_FAILED;
        } else if (ticketState instanceof TicketStateValid) {
            return EosUiTicket.TicketState.ACTIVE;
        } else if (ticketState instanceof TicketStateWarn) {
            return EosUiTicket.TicketState.EXPIRING;
        } else if (ticketState instanceof TicketStateWrongDevice) {
            return EosUiTicket.TicketState.IN_USE_ON_OTHER_DEVICE;
        } else {
            return EosUiTicket.TicketState.DOWNLOAD_FAILED;
        }
    }

    /**
     * Prefers the ticket's own validity string when it is non-null and contains at least one
     * visible character. TextUtils.isGraphic is false for an empty or whitespace-only string,
     * which sends such values to the formatted fallback. The fallback formats the begin and end
     * millis as day.month.two-digit-year hour:minute and inserts them into the localized validity
     * template.
     */
    private static String getTicketValidity(Context context, BaseTicketMeta baseTicketMeta) {
        if (baseTicketMeta.getValidDatetimeString() != null && TextUtils.isGraphic(baseTicketMeta.getValidDatetimeString())) {
            return baseTicketMeta.getValidDatetimeString() + " ";
        } else {
            // One Calendar is reused for both timestamps. Each block sets the time before
            // formatting, so the start string is fully built before the end time overwrites the
            // calendar.
            Calendar calendar = Calendar.getInstance();
            String validityStart;
            {
                calendar.setTimeInMillis(baseTicketMeta.getValidityBegin());
                // The calendar is passed five times because each %t conversion in the pattern
                // consumes its own argument.
                validityStart =
                        ConvertUtils.convertCalendarToString(
                                null, "%td.%tm.%ty %tH:%tM",
                                calendar, calendar, calendar, calendar, calendar) + " ";
            }

            String validityEnd;
            {
                calendar.setTimeInMillis(baseTicketMeta.getValidityEnd());

                validityEnd =
                        ConvertUtils.convertCalendarToString(
                                null, "%td.%tm.%ty %tH:%tM",
                                calendar, calendar, calendar, calendar, calendar) + " ";
            }

            // The localized resource string receives the start text and then the end text as its
            // two format arguments.
            String validity = String.format(
                    context.getResources().getString(StringIds.eos_ms_ticket_validity),
                    validityStart, validityEnd);

            return validity + " ";
        }
    }

    /**
     * Records the list-item tracking event first, then picks at most one action in priority order.
     * A download error shows the failure dialog and an error event. Otherwise a ticket not bound
     * to this device gets the transfer confirmation. Otherwise a ticket with a template is opened.
     * A ticket matching none of these gets only the tracking event. A TicketNotFoundException from
     * showTicket is swallowed, so a purchase ID that cannot be found leaves the tap with no
     * visible effect.
     */
    private static void handleTicketClick(Context context, BaseTicketMeta baseTicketMeta, String trackingIdent, @NonNull ClaimTicketCallback claimTicketCallback) {
        Tracking.getTracker().trackListItemEvent(trackingIdent, null);

        if (baseTicketMeta.hasDownloadError()) {
            TickeosLibrary.buildDownloadFailedTicketDialog(context, baseTicketMeta).show();

            Tracking.getTracker().trackErrorEvent("global", context.getString(StringIds.eos_ms_error_ticket_downlaod_failed));
        } else if (!baseTicketMeta.isTicketForThisDevice(context)) {
            showConfirmTicketTransferDialog(context, baseTicketMeta, claimTicketCallback);
        } else if (baseTicketMeta.hasTemplate()) {
            try {
                TickeosLibrary.showTicket(context, baseTicketMeta.getPurchaseId());
            } catch (TicketNotFoundException ignored) {

            }
        }
    }

    /**
     * Shared by the tap path and the long-press transfer item. Cancel has a null listener and only
     * dismisses the dialog. The positive button hands the claim to TicketTransferClickListener
     * along with the context, the ticket and the callback.
     */
    private static void showConfirmTicketTransferDialog(Context context, BaseTicketMeta baseTicketMeta, @NonNull ClaimTicketCallback claimTicketCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(StringIds.eos_ms_tickeos_dialog_transfer_ticket_title);
        builder.setMessage(StringIds.eos_ms_tickeos_dialog_transfer_ticket_message);

        // set negative button
        builder.setNegativeButton(StringIds.eos_ms_dialog_cancel, null);

        // set positive button
        builder.setPositiveButton(StringIds.eos_ms_tickeos_dialog_transfer_ticket_action_1,
                new TicketTransferClickListener(context, baseTicketMeta, claimTicketCallback));

        builder.show();
    }

    /**
     * Despite its name, this method only builds and returns the option items and shows nothing
     * itself. Items are added in fixed order: show ticket, show notification, request receipt, buy
     * again, save as favorite, transfer. Backend feature flags and ticket conditions are read when
     * the list is built, not when an item is clicked. Each item captures the context and the
     * ticket bound to this row.
     */
    private static ArrayList<ListDialogUtils.DialogItem> showTicketOptionsDialog(Context context, BaseTicketMeta baseTicketMeta,
                                                                                 String trackingIdent, TicketViewHolderCallback ticketViewHolderCallback,
                                                                                 @NonNull ClaimTicketCallback claimTicketCallback) {
        ArrayList<ListDialogUtils.DialogItem> dialogItems = new ArrayList<>();

        /* ticket action show */
        if (baseTicketMeta.hasTemplate()) {
            dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_show_ticket)) {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracking.getTracker().trackListItemEvent(
                            context.getString(StringIds.eos_ms_tickeos_tracking_ticket_list_listitem_purchase_dialog),
                            null);

                    // After its own tracking event, this item runs the same logic as a plain tap.
                    TicketRowHelper.handleTicketClick(context, baseTicketMeta, trackingIdent, claimTicketCallback);
                }
            });
        }

        // Requires both the backend notification feature and a template.
        if (BackendManager.getActiveBackend().hasFeatureTicketNotifications() && baseTicketMeta.hasTemplate()) {
            dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_show_notification)) {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TicketNotifier.getInstance(context).sendNotification(baseTicketMeta);
                }
            });
        }

        /* request receipt*/
        if (BackendManager.getActiveBackend().hasFeatureRequestReceipt() && baseTicketMeta.getPurchaseId() != null) {
            dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_request_receipt)) {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ReceiptFragment receiptFragment = new ReceiptFragment(baseTicketMeta.getPurchaseId());
                    ticketViewHolderCallback.showReceiptFragment(receiptFragment);
                }
            });
        }
        /* buy again */
        if (BackendManager.getActiveBackend().hasFeatureBuyAgain() && baseTicketMeta.canBuyAgain()) {
            dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_buy_again)) {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // If the ticket has no rebuy action yet, this builds an internal rebuy action
                    // from the ticket's parameters, appends it to the action list and writes the
                    // list back. Only after that is getRebuyNextAction read again below.
                    if (baseTicketMeta.getRebuyNextAction() == null) {
                        TicketActionInternal ticketActionInternal = new TicketActionInternal();
                        ticketActionInternal.setAction("PRODUCT_TICKEOS_REBUY");
                        ticketActionInternal.setCartProduct(baseTicketMeta.getParameters());

                        List<TicketAction> ticketActionList = baseTicketMeta.getTicketActions();
                        ticketActionList.add(ticketActionInternal);
                        baseTicketMeta.setTicketActions(ticketActionList);
                    }

                    // Tags the action's origin: "rebuy_history" for expired tickets and
                    // "rebuy_ticketlist" otherwise. The tag is set before the fragment receives
                    // the action.
                    String origin = baseTicketMeta.isExpired() ? "rebuy_history" : "rebuy_ticketlist";
                    baseTicketMeta.getRebuyNextAction().setOrigin(origin);

                    // The casts rely on isExternal matching the action's concrete class. An
                    // internal action opens ProductFragment, and an external one opens
                    // ExternalProductFragment.
                    if (!baseTicketMeta.getRebuyNextAction().isExternal()) {
                        ProductFragment productFragment = new ProductFragment();
                        productFragment.setTicketAction((TicketActionInternal) baseTicketMeta.getRebuyNextAction());
                        ticketViewHolderCallback.showProductFragment(productFragment);
                    } else {
                        ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                        externalProductFragment.setTicketAction((TicketActionExternal) baseTicketMeta.getRebuyNextAction());
                        ticketViewHolderCallback.showExternalProductFragment(externalProductFragment);
                    }
                }
            });
        }
        /* save as favorite */
        if (BackendManager.getActiveBackend().hasFeatureFavorites() && BackendManager.getActiveBackend().hasFeatureCreateFavoriteFromTicket()
            && baseTicketMeta.getFavoriteCartProduct() != null) {
            CartProduct cartProduct = baseTicketMeta.getFavoriteCartProduct();
            if (!cartProduct.isExternalProduct()) {
                // For an internal product, the item is added only when the cart product has an
                // identifier and that product is found in the local database. The lookup runs each
                // time the list is built.
                ProductPeer productPeer = new ProductPeer(DatabaseProvider.getInstance(context));
                if (cartProduct.getProductIdentifier() != null) {
                    final BaseProduct mProduct = productPeer.getProductByIdentifier(cartProduct.getProductIdentifier());
                    if (mProduct != null) {
                        dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_save_as_fav)) {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FavoriteManager.showAddFavoriteDialog(new FavoriteSavedCallback() {
                                    @Override
                                    public void onFavoriteSaved(Integer result) {
                                        // The save result picks the follow-up. resultCodeOk shows
                                        // a success dialog and tells the host. resultCodeError
                                        // shows an error dialog. Any other value shows the
                                        // name-exists dialog with a fresh CREATE_FAVORITE action
                                        // for this cart product, and passes this same callback so
                                        // a retry reports back to this handler.
                                        if (result.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeOk) {
                                            FavoriteManager.showFavoriteSavedSuccessfulDialog(context, mProduct.getTicketName()).show();
                                            ticketViewHolderCallback.onFavoriteSavedSuccess();
                                        } else if (result.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeError) {
                                            FavoriteManager.showFavoriteSaveErrorDialog(context).show();
                                        } else {
                                            TicketActionInternal ticketActionInternal = new TicketActionInternal();
                                            ticketActionInternal.setAction("PRODUCT_TICKEOS_CREATE_FAVORITE");
                                            ticketActionInternal.setCartProduct(cartProduct);
                                            FavoriteManager.showFavoriteNameExistsDialog(
                                                    this, context, mProduct.getTicketName(), ticketActionInternal,
                                                    mProduct.getProductIdentifier(), null
                                            ).show();
                                        }
                                    }
                                }, context, baseTicketMeta.getTitle(), baseTicketMeta.getFavoriteNextAction(), baseTicketMeta.getProductIdentifier(), null).show();
                            }
                        });
                    }
                }
            } else {
                // External products get the item without a database lookup. Their result callback
                // is empty, so no success or error dialog follows the save.
                dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_save_as_fav)) {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FavoriteManager.showAddFavoriteDialog(result -> {

                                                                          }, context, baseTicketMeta.getTitle(), baseTicketMeta.getFavoriteNextAction(),
                                                              baseTicketMeta.getProductIdentifier(), null).show();
                    }
                });
            }
        }

        // transfer ticket
        if (!baseTicketMeta.isTicketForThisDevice(context)) {
            dialogItems.add(new ListDialogUtils.DialogItem(context.getText(StringIds.eos_ms_tickeos_btn_transfer_ticket)) {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showConfirmTicketTransferDialog(context, baseTicketMeta, claimTicketCallback);
                }
            });
        }

        return dialogItems;
    }

    /**
     * Runs on every bind. Listeners are attached first, then the visible content is set.
     */
    public static void updateViewHolder(Context context, EosUiTicket eosUiTicket, BaseTicketMeta baseTicketMeta,
                                        String trackingIdent, @NonNull ClaimTicketCallback claimTicketCallback,
                                        TicketViewHolderCallback ticketViewHolderCallback) {
        eosUiTicket.setOnClickListener(view -> handleTicketClick(context, baseTicketMeta, trackingIdent, claimTicketCallback));

        ArrayList<ListDialogUtils.DialogItem> dialogItems =
                showTicketOptionsDialog(context, baseTicketMeta, trackingIdent, ticketViewHolderCallback, claimTicketCallback);

        // && binds tighter than ||. With a template, the first item is always "show ticket", which
        // duplicates the tap, so the menu is enabled only with more than one item. Without a
        // template, any item enables it. For example, a template ticket whose list holds only the
        // show item has size 1 and gets no long-press menu.
        if (baseTicketMeta.hasTemplate() && dialogItems.size() > 1 || !baseTicketMeta.hasTemplate() && !dialogItems.isEmpty()) {
            eosUiTicket.setOnLongClickListener(view -> {
                ListDialogUtils.newMaybeList(context, dialogItems)
                        .setNegativeButton(StringIds.eos_ms_dialog_cancel, null)
                        .setTitle(baseTicketMeta.getTitle())
                        .show();
                // Returning true marks the long press as consumed, so no click also fires.
                return true;
            });
        } else {
            // Clears any long-press listener left on this view from an earlier bind.
            eosUiTicket.setOnLongClickListener(null);
        }


        final EosUiTicket.TicketState ticketState = getTicketState(context, baseTicketMeta);
        eosUiTicket.setTicketState(ticketState);
        // Ticket rows are never drawn as a stack, while trip rows always are.
        eosUiTicket.setHasTicketStack(Boolean.FALSE);
        eosUiTicket.setHeadlineText(baseTicketMeta.getTitle());

        // While the ticket is downloading, the loading text replaces the validity text.
        if (ticketState == EosUiTicket.TicketState.DOWNLOADING) {
            eosUiTicket.setProgressbarText(context.getString(StringIds.eos_ms_tickeos_ticketstatus_loading));
        } else {
            eosUiTicket.setProgressbarText(getTicketValidity(context, baseTicketMeta));
        }

        long time = ServiceUtils.getRealTime();
        // Progress is the elapsed share of the validity window in percent, truncated to int. It is
        // set only when end is after begin, which avoids dividing by zero. The value is not
        // clamped: it goes negative before begin and above 100 after end. Example: begin 0, end 3
        // 600 000, now 900 000 gives 900 000 / 3 600 000 × 100 = 25.
        if (baseTicketMeta.getValidityEnd() - baseTicketMeta.getValidityBegin() > 0) {
            eosUiTicket.setProgress((int) (
                    (time - baseTicketMeta.getValidityBegin()) / (double) (baseTicketMeta.getValidityEnd() - baseTicketMeta.getValidityBegin()) * 100
            ));
        }

        // A description takes priority. Otherwise the state's status text is used, or an empty
        // string when there is no status object.
        if (!baseTicketMeta.hasDescription()) {
            StatusObject statusObject = getStatusObject(context, baseTicketMeta);
            eosUiTicket.setSubtitleText(statusObject != null ? statusObject.getText().toString() : "");
        } else {
            eosUiTicket.setSubtitleText(baseTicketMeta.getDescription());
        }
    }
}
