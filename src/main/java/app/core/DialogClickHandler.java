/*
 * Dialog click listener whose behaviour is chosen by mode, with target and argument cast to the
 * types that mode expects. Modes 0 and 4 pass a ticket id, after a main-thread check, either to a
 * repository lookup or to a download worker. Mode 1 starts a backend sync, and modes 2 and 3 act
 * on product fragments. Any other mode validates a free-text choice field. A mode that does not
 * fit the objects passed in fails with a ClassCastException on click.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 uses the choice-field branch.
     */
    public final int mode;

    public final Object target;

    public final Object argument;

    public DialogClickHandler(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Product product = null;
        switch (this.mode) {
            case 0:
                // Mode 0: target is the activity and argument is the ticket id. A
                // TicketNotFoundException during the lookup is logged with that id, and nothing
                // else happens.
                TickeosActivity tickeosActivity = (TickeosActivity) this.target;
                String str = (String) this.argument;
                tickeosActivity.getClass();
                try {
                    if (false) {
                        throw (TicketNotFoundException) null;
                    }
                    CopyOnWriteArraySet<SessionListener> observers = LibraryInternal.sessionListeners;
                    // The main thread is checked before the ticket repository is asked for the ticket.
                    MainThreadGuard.ensureMainThread();
                    new TicketMetaRepositoryWrapper(tickeosActivity).onResult(str, new TicketOpenCallback(tickeosActivity, str));
                    return;
                } catch (TicketNotFoundException unused) {
                    Logger2.error("TickeosActivity", "Ticket " + str + " not found.");
                    return;
                }
            case 1:
                Context context = (Context) this.target;
                // Mode 1: the chosen backend configuration is passed to the sync registry together
                // with the context target.
                BackendConfig backendConfig = (BackendConfig) this.argument;
                LinkedHashMap<String, BackendConfig> linkedHashMap = BackendRegistry.backends;
                BackendSyncRegistry.startSync(context, backendConfig);
                return;
            case 2:
                // Mode 2: argument is the validation event passed on to submitProduct. A fragment
                // that has no activity is treated as leaked state, and the click is only logged.
                ProductFragment productFragment = (ProductFragment) this.target;
                ProductSelection productSelection = (ProductSelection) this.argument;
                String str3 = ProductFragment.FAVOURITE_ID_KEY;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                Intrinsics.checkNotNullParameter(productSelection, "$validationEventType");
                if (productFragment.getActivity() == null) {
                    Logger2.error("ProductFragment", "showSimilarPurchaseConfirmedDialog: result from leaked state");
                    return;
                }
                // The product is looked up in the current cart by the id held in the view model. A
                // missing price response, cart or product ends the click without any effect.
                CheckoutTransaction cartPriceResponse = productFragment.getViewModel().getCartState().getValue().getCartPriceResponse();
                if (cartPriceResponse != null) {
                    Cart cart = cartPriceResponse.getCart();
                    if (cart != null) {
                        product = cart.find_product_by_guid(productFragment.getViewModel().getProductIdState().getValue());
                    }
                }
                if (product != null) {
                    // The existing product is confirmed first. Then a fresh request from
                    // createProductRequest(false) is marked and confirmed as a similar purchase
                    // and submitted.
                    product.confirmSimilarPurchase();
                    Product similarProduct = productFragment.createProductRequest(false);
                    similarProduct.markSimilarPurchase();
                    similarProduct.confirmSimilarPurchase();
                    productFragment.submitProduct(productSelection, similarProduct);
                    return;
                }
                return;
            case 3:
                // Mode 3: i is the clicked item position and indexes argument directly, so the
                // list must be in the same order as the dialog items.
                ProductVoucherFragment productVoucherFragment = (ProductVoucherFragment) this.target;
                List<? extends IdentifierParcelable> list = (List) this.argument;
                Intrinsics.checkNotNullParameter(productVoucherFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$availableList");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                ActionResult productIdentifier = list.get(i).getIdentifier();
                Intrinsics.checkNotNullExpressionValue(productIdentifier, "getProductIdentifier(...)");
                ProductVoucherFragment.EventDispatcher.INSTANCE.openProduct(productVoucherFragment, productIdentifier);
                // After the product is opened, the dialog is dismissed and focus moves to
                // voucherInput. If that view was never set, an uninitialized-property exception is
                // thrown after the product has already been opened.
                dialogInterface.dismiss();
                View view = productVoucherFragment.voucherInput;
                if (view != null) {
                    view.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voucherInput");
                    throw null;
                }
            case 4:
                Context context2 = (Context) this.target;
                // Mode 4: the single ticket id is copied into a one-element list, because the
                // worker takes a list of ids.
                String[] strArr = {(String) this.argument};
                ArrayList arrayList = new ArrayList(1);
                arrayList.addAll(Arrays.asList(strArr));
                CopyOnWriteArraySet<SessionListener> observers = LibraryInternal.sessionListeners;
                MainThreadGuard.ensureMainThread();
                TicketDownloadWorker.Companion.getClass();
                TicketDownloadWorker.Companion.enqueueWork(context2, arrayList);
                return;
            // Other modes: a field length of 0 means no limit, and a non-empty pattern must match
            // the whole text. For example, with length 5 the text abcdef shows the too-long error,
            // and with pattern [0-9]+ the text 12a shows the no-match error. Errors leave the
            // dialog open. Valid text is stored on the choice, the choice is selected in the view,
            // and the dialog is dismissed.
            default:
                ChoiceFieldView choiceFieldView = (ChoiceFieldView) this.target;
                Choice3 choice3 = (Choice3) this.argument;
                String text = choiceFieldView.inputField.getText().toString();
                if (choice3.getField().getLength() != 0 && text.length() > choice3.getField().getLength()) {
                    choiceFieldView.errorView.setText(R.string.eos_ms_field2_too_long);
                    return;
                } else if (choice3.getField().getPattern() != null && choice3.getField().getPattern().length() > 0 && !java.util.regex.Pattern.compile(choice3.getField().getPattern()).matcher(text).matches()) {
                    choiceFieldView.errorView.setText(R.string.eos_ms_field2_no_regex_match);
                    return;
                } else {
                    choice3.setSelectedFieldValue(text);
                    choiceFieldView.setSelectedItem(choice3);
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
