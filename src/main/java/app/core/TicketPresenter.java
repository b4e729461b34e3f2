/*
 * Acts as the TicketHost for the ticket library. The constructor stores the repositories and
 * context, then creates the shop service and the use-case object, passing this presenter to each.
 * Static helpers take the presenter explicitly and use the current backend's feature switches to
 * decide how a ticket's barcode is produced and which toolbar actions appear. Another helper
 * launches the ticket screen.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.ticket.api.TicketService;
import de.rendavia.mticket.LibraryIntentBuilder;

import java.util.Base64;

public final class TicketPresenter implements TicketHost {
    public final TicketMetaRepository ticketAccess;
    public final EntryDao repository;
    public final MobileShopTicketService mobileApi;
    public final MobileShopTicketUseCases2 ticketActions;

    public final Context context;

    static {
        new Companion();
    }

    public TicketPresenter(TicketMetaRepositoryImpl ticketAccess, TicketRepositoryImpl repository, Context context) {
        this.ticketAccess = ticketAccess;
        this.repository = repository;
        this.context = context;
        // Created last and passed this presenter, so the public fields they can reach through it
        // are already set.
        mobileApi = new MobileShopTicketService(this);
        ticketActions = new MobileShopTicketUseCases2(this);
    }

    @Override
    public final TicketActionUseCase getTicketSession() {
        return ticketActions;
    }

    @Override
    public final TicketService getTicketApi() {
        return mobileApi;
    }

    public static final class Companion {
    }

    public static final BarcodeSource createPayload(TicketPresenter tp, TicketEntry ticket, Ticket3 presentation) {
        String barcodeContent = ticket.getAztecContent();

        BarcodeSource dynamicSource;
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        // A dynamic barcode is used only when the current backend enables secure ticketing and the
        // ticket has Aztec content; otherwise the shared default source is returned. Base64
        // decoding throws IllegalArgumentException if the content is not valid Base64.
        if (backend.hasSecureTicketingMotics() && barcodeContent != null) {
            final byte[] decoded =  Base64.getDecoder().decode(barcodeContent);
            final byte[] payload = decoded ;
            AztecCode.Raw aztecCode = new AztecCode.Raw(payload);
            // Tickets with security enabled get a counted key built from the backend's id; all
            // others use the default key.
            final TicketKey key =
                            presentation.isTicketSecurityEnabled()
                            ? new TicketKey.Counted(
                                            backend.getMoticsId())
                            : TicketKey.Default.INSTANCE;
            final boolean fallback = presentation.isTicketSecurityFallback();
            // The fallback flag and the fixed value 4 are passed to the barcode source unchanged.
            dynamicSource =  new BarcodeSource.DynamicBarcode(aztecCode, key, fallback, 4);

        } else {
            dynamicSource = BarcodeSource.Default.INSTANCE;
        }

        return dynamicSource;
    }

    /**
     * Returns null when neither action qualifies, so callers must handle a ticket without a
     * toolbar. Receipt needs the backend's receipt feature, a non-external entitlement and a
     * purchase id. Buy-again needs the repurchase feature, a non-external entitlement and a
     * check-in action. Example: an external entitlement always gets null, whatever the backend
     * supports.
     */
    public static final TopBarConfig buildToolbarActions(TicketPresenter tp, Ticket3 ticket) {
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        boolean hasSecureTicketing = backend.hasRequestReceipt();
        boolean isReceiptVisible = hasSecureTicketing && !ticket.isExternalEntitlement() && ticket.getPurchaseId() != null;
        BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
        boolean hasMobileCart = backendConfig.hasRepurchaseTicket();
        boolean isRepurchaseActionVisible = hasMobileCart && !ticket.isExternalEntitlement() && ticket.findCheckInAction() != null;
        TopBarConfig toolbarConfig;
        if (!isReceiptVisible && !isRepurchaseActionVisible) {
            toolbarConfig = null;
        } else {
            Context context = tp.context;
            String title = context.getString(R.string.eos_ms_tickeos_ticket_toolbar_title);
            // Receipt is added before buy-again, so when both apply the receipt action comes
            // first.
            java.util.ArrayList<ToolbarItem> items = new java.util.ArrayList<ToolbarItem>();
            if (isReceiptVisible) {
                int icon = R.drawable.eos_ms_tickeos_ic_action_receipt_white;
                int label = R.string.eos_ms_tickeos_btn_request_receipt;
                items.add(new ToolbarItem("mobileShop-ticket-receipt", icon, label));
            }
            if (isRepurchaseActionVisible) {
                int icon = R.drawable.eos_ms_tickeos_ic_action_cart_white;
                int label = R.string.eos_ms_tickeos_btn_buy_again;
                items.add(new ToolbarItem("mobileShop-ticket-buy-again", icon, label));
            }
            java.util.List<ToolbarItem> immutableItems = items;
            toolbarConfig =  new TopBarConfig(immutableItems, title);

        }
        return toolbarConfig;
    }

    /**
     * Starts the library screen with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an
     * existing instance of it in the task. If the given context is an Activity, it is finished
     * right after, so the calling screen closes.
     */
    public static final void openTicketActivity(TicketPresenter tp, Context context, LibraryIntentBuilder builder) {
        Intent intent = builder.buildIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.finish();
        }
    }
}
