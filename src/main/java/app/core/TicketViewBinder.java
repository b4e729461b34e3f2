/*
 * Fills a ticket card view from a Ticket3 and handles taps on it. bindTicket sets the tap listener
 * and collects the entries for a long-press menu from the ticket's flags and the current backend's
 * features. It then maps the ticket's status object onto one of the view's display states and
 * fills the headline, progress text, progress and subtitle from that state. onTicketClicked
 * records a tracking event, then shows a download-failed dialog, shows a transfer dialog or opens
 * the ticket, taking the first case that applies.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.exception.TicketNotFoundException;

import eos.uptrade.ui_components.EosUiTicket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class TicketViewBinder
{
    public static void bindTicket(final Context context, final EosUiTicket eosUiTicket, final Ticket3 ticket3, final String trackingName, final ClaimTicketCallback claimTicketCallback, final TicketActionHost actionHost) {
        // A tap always goes to ActionClickListener2, whatever the long-press menu ends up holding.
        eosUiTicket.setOnClickListener(new ActionClickListener2(context, ticket3, trackingName, claimTicketCallback));
        // Menu entries appear in the order they are added here; the list is handed to
        // LongClickDialogListener below.
        final ArrayList<Object> list = new ArrayList<Object>();
        // Network time for the buy-again entry; the progress calculation below reads the clock
        // again.
        final long now = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        // For a locked ticket the show-ticket entry is always first, and the long-press check
        // below relies on that.
        if (ticket3.locked) {
            list.add(new PurchaseDialogListener(context.getText(R.string.eos_ms_tickeos_btn_show_ticket), context, ticket3, trackingName, claimTicketCallback));
        }
        if (BackendRegistry.getCurrentBackend().hasTicketNotifications() && ticket3.locked) {
            list.add(new DialogClickListener2(context.getText(R.string.eos_ms_tickeos_btn_show_notification), context, ticket3));
        }
        if (BackendRegistry.getCurrentBackend().hasRequestReceipt() && ticket3.getPurchaseId() != null) {
            list.add(new ShowFragmentClickListener(context.getText(R.string.eos_ms_tickeos_btn_request_receipt), ticket3, actionHost));
        }
        // Buying again is offered only when the ticket has a check-in action.
        if (BackendRegistry.getCurrentBackend().hasRepurchaseTicket() && ticket3.findCheckInAction() != null) {
            list.add(new RebuyDialogButton(context.getText(R.string.eos_ms_tickeos_btn_buy_again), ticket3, now, actionHost));
        }
        if (BackendRegistry.getCurrentBackend().hasProductFavourites() && BackendRegistry.getCurrentBackend().hasCreateFavouriteFromPurchase()) {
            TicketAction2 activeAction;
            Product product;
            // The product comes from the active action and only when a check-in action also
            // exists; if either is missing the product is null and no favourite entry is made.
            if (ticket3.findCheckInAction() != null && (activeAction = ticket3.findActiveAction()) != null) {
                product = activeAction.getCartProduct();
            }
            else {
                product = null;
            }
            if (product != null) {
                TicketAction2 activeAction2;
                Product product2;
                if (ticket3.findCheckInAction() != null && (activeAction2 = ticket3.findActiveAction()) != null) {
                    product2 = activeAction2.getCartProduct();
                }
                else {
                    product2 = null;
                }
                final FavoriteSaveDialog favoriteDialog = new FavoriteSaveDialog(context, new ProductActionHandler(context));
                // A product with a valid identifier gets the save-as-favourite entry at once.
                // Otherwise, when an identifier is present, the product is fetched by that
                // identifier and SaveFavoriteHandler receives the same list object. With no
                // identifier, no entry is made.
                if (!product2.isIdentifierValid()) {
                    if (product2.getProductIdentifier() != null) {
                        new ProductRepositoryWrapperImpl(context).getProductByIdentifier(product2.getProductIdentifier(), new SaveFavoriteHandler(list, context, favoriteDialog, product2, ticket3));
                    }
                }
                else {
                    list.add(new SaveAsFavoriteButton(context.getText(R.string.eos_ms_tickeos_btn_save_as_fav), favoriteDialog, ticket3));
                }
            }
        }
        if (!ticket3.isBoundToDevice(context)) {
            list.add(new TransferTicketClickListener(context.getText(R.string.eos_ms_tickeos_btn_transfer_ticket), ticket3, context, claimTicketCallback));
        }
        // Clears any listener left from an earlier bind, so a card whose new list doesn't qualify
        // ends up with none.
        eosUiTicket.setOnLongClickListener(null);
        // A locked ticket needs a second entry besides show-ticket to get a menu, while an
        // unlocked one needs any entry; for example, a locked ticket with only show-ticket has
        // size 1 and gets no long-press menu.
        if ((ticket3.locked && list.size() > 1) || (!ticket3.locked && !list.isEmpty())) {
            eosUiTicket.setOnLongClickListener(new LongClickDialogListener(context, list, ticket3));
        }
        // The first matching status class wins, so the order matters if one status class extends
        // another. Several statuses share a display state, and a null or unlisted status falls to
        // DOWNLOAD_FAILED.
        final TimeRange3 ticketState = ticket3.getTicketState(context, 0);
        EosUiTicket.TicketState ticketState2;
        if (ticketState instanceof LoadingTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.UPCOMING;
        }
        else if (ticketState instanceof TicketLoadingStatus) {
            ticketState2 = EosUiTicket.TicketState.DOWNLOADING;
        }
        else if (ticketState instanceof DownloadFailedTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.DOWNLOAD_FAILED;
        }
        else if (ticketState instanceof FutureValidityStatus) {
            ticketState2 = EosUiTicket.TicketState.UPCOMING;
        }
        else if (ticketState instanceof UpcomingTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.UPCOMING;
        }
        else if (ticketState instanceof TransferFailedTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.TRANSFER_FAILED;
        }
        else if (ticketState instanceof ReturnTripActivationPendingStatus) {
            ticketState2 = EosUiTicket.TicketState.ACTIVE;
        }
        else if (ticketState instanceof ReturnTripValidStatus) {
            ticketState2 = EosUiTicket.TicketState.ACTIVE;
        }
        else if (ticketState instanceof FailedTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.DOWNLOAD_FAILED;
        }
        else if (ticketState instanceof ValidTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.ACTIVE;
        }
        else if (ticketState instanceof ValidTicketStatus2) {
            ticketState2 = EosUiTicket.TicketState.EXPIRING;
        }
        else if (ticketState instanceof OtherDeviceTicketStatus) {
            ticketState2 = EosUiTicket.TicketState.IN_USE_ON_OTHER_DEVICE;
        }
        else {
            ticketState2 = EosUiTicket.TicketState.DOWNLOAD_FAILED;
        }
        eosUiTicket.setTicketState(ticketState2);
        eosUiTicket.setHasTicketStack(Boolean.FALSE);
        eosUiTicket.setHeadlineText(ticket3.getTitle());
        // Downloading and failed cards show a fixed message; every other state shows the validity
        // text and, when the span allows, a progress value.
        if (ticketState2 == EosUiTicket.TicketState.DOWNLOADING) {
            eosUiTicket.setProgressbarText(context.getString(R.string.eos_ms_tickeos_ticketstatus_loading));
        }
        else if (ticketState2 == EosUiTicket.TicketState.DOWNLOAD_FAILED) {
            eosUiTicket.setProgressbarText(context.getString(R.string.eos_ms_error_ticket_download_failed));
        }
        else {
            String string;
            // isGraphic requires at least one visible character, so a blank string falls through
            // to the computed range.
            if (ticket3.getValidDatetimeString() != null && TextUtils.isGraphic((CharSequence)ticket3.getValidDatetimeString())) {
                string = ticket3.getValidDatetimeString() + " ";
            }
            else {
                // One Calendar serves both ends, so the begin text must be formatted before the
                // time is moved to the end.
                final Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(ticket3.getValidityBeginMillis());
                final Object[] array = new Object[2];
                final StringBuilder sb = new StringBuilder();
                final Object[] calendars = { instance, instance, instance, instance, instance };
                // Five references to the same calendar fill day, month, two-digit year, hour and
                // minute; the null locale means no localization is applied.
                sb.append(String.format(null, "%td.%tm.%ty %tH:%tM", Arrays.copyOf(calendars, 5)));
                sb.append(" ");
                array[0] = sb.toString();
                instance.setTimeInMillis(ticket3.getValidityEndMillis());
                final StringBuilder sb2 = new StringBuilder();
                final Object[] calendars2 = { instance, instance, instance, instance, instance };
                sb2.append(String.format(null, "%td.%tm.%ty %tH:%tM", Arrays.copyOf(calendars2, 5)));
                sb2.append(" ");
                array[1] = sb2.toString();
                // The validity resource is formatted with the begin and end texts as its two
                // arguments, and each already carries a trailing space.
                final String string2 = context.getResources().getString(R.string.eos_ms_ticket_validity);
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(String.format(string2, array));
                sb3.append(" ");
                string = sb3.toString();
            }
            eosUiTicket.setProgressbarText(string);
            final long currentTime = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
            // Percent of the validity span already elapsed: begin 0, end 3,600,000 ms and now
            // 900,000 give 25. The value is not clamped, so times before begin give negatives and
            // times after end give over 100. A zero or negative span skips setProgress and leaves
            // whatever progress the view had.
            if (ticket3.getValidityEndMillis() - ticket3.getValidityBeginMillis() > 0L) {
                eosUiTicket.setProgress((int)(((double)currentTime - ticket3.getValidityBeginMillis()) / (ticket3.getValidityEndMillis() - ticket3.getValidityBeginMillis()) * 100.0));
            }
        }
        // Subtitle order: the other-device message first, then the status display text when there
        // is no printable description, and otherwise the description.
        if (ticketState2 == EosUiTicket.TicketState.IN_USE_ON_OTHER_DEVICE) {
            eosUiTicket.setSubtitleText(context.getString(R.string.eos_ms_tickeos_ticketstatus_wrong_device));
        }
        else if (!ticket3.hasPrintableDescription()) {
            final ColoredTextBuilder statusText = ticket3.getTicketState(context, 0).createDisplay(context);
            // An absent display yields an empty subtitle rather than leaving the previous text.
            eosUiTicket.setSubtitleText(statusText != null ? statusText.text.toString() : "");
        }
        else {
            eosUiTicket.setSubtitleText(ticket3.getDescription());
        }
    }
    
    public static void onTicketClicked(final Context context, final Ticket3 ticket3, final String trackingName, final ClaimTicketCallback claimTicketCallback) {
        // Tracking happens before any branch, so every tap is counted even when nothing else
        // follows.
        TrackerRegistry.getTracker().trackEvent(trackingName);
        // The branches are exclusive and checked in order; a bound, unlocked ticket that is not
        // checked in gets only the tracking event.
        if (ticket3.checkedIn) {
            final String purchaseId = ticket3.getPurchaseId();
            final EosAlertDialogBuilder errorDialog = ErrorDialogFactory.create(context, R.string.eos_ms_error_ticket_download_failed);
            errorDialog.setTitle(R.string.eos_ms_error_ticket_download_failed_title);
            // The neutral button carries the download action with code 4 and the purchase id; the
            // positive button has no listener.
            errorDialog.setNeutralButton(R.string.eos_ms_error_ticket_download_failed_button_download, new DialogClickHandler(4, context, purchaseId));
            errorDialog.setPositiveButton(R.string.eos_ms_error_ticket_download_failed_button_cancel, null);
            errorDialog.show();
        }
        else if (!ticket3.isBoundToDevice(context)) {
            final EosAlertDialogBuilder dialog = DialogBuilderFactory.create(context, R.string.eos_ms_tickeos_dialog_transfer_ticket_title, R.string.eos_ms_tickeos_dialog_transfer_ticket_message);
            dialog.setPositiveButton(R.string.eos_ms_dialog_cancel, null);
            dialog.setNeutralButton(R.string.eos_ms_tickeos_dialog_transfer_ticket_action_1, new DialogClickListener5(context, ticket3, claimTicketCallback, 1));
            dialog.show();
        }
        else if (ticket3.locked) {
            // If a TicketNotFoundException is thrown, the tap ends with no dialog.
            try {
                // Keeps the catch clause below valid for the checked exception.
                if (false) {
                    throw (TicketNotFoundException)null;
                }
                final String purchaseId2 = ticket3.getPurchaseId();
                final CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
                // ensureMainThread is called before the lookup, and the lookup's result for the
                // purchase id goes to TicketOpenCallback.
                MainThreadGuard.ensureMainThread();
                new TicketMetaRepositoryWrapper(context).onResult(purchaseId2, new TicketOpenCallback(context, purchaseId2));
            }
            catch (TicketNotFoundException ex) {}
        }
    }
}
