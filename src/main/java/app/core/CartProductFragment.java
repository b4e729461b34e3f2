/*
 * Binds a cart-product list item that shows a label and a formatted price. The delete button is
 * wired only when the current backend allows multiple cart products and the item is changeable.
 * Deleting launches an async delete in this fragment's own coroutine scope and, in the same call,
 * removes the matching product from the stored cart state, saves that state and notifies the
 * ticket view. Tapping the item opens a product dialog when the backend allows cart updates.
 * onInitialize cancels any delete jobs still running in the scope.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import eos.uptrade.ui_components.EosUiListItemCartProduct;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CartProductFragment extends PriceListItem {
    public static final int INITIAL_INDEX;
    /**
     * This scope owns the delete jobs launched from the delete button. It stays usable across
     * initializations because only its children are ever cancelled.
     */
    public final CoroutineScope scope = CoroutineScopeKt2.coroutineScopeOf(kotlinx.coroutines.JobKt.Job(null));

    static {
        INITIAL_INDEX = 0;
        new Companion();
    }

    public CartProductFragment(TicketView ticketView) {
        super(ticketView);
    }

    /**
     * Delete handler for one product row. The field's name serves as the product GUID. If no
     * product in the stored cart has that GUID, the method does nothing.
     */
    public static void createView$lambda$1(CartProductFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext2();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        CartContextStorage useCartSettings = ServiceLocator.get(context).getCartContextStorage();
        Cart cart = useCartSettings.getSettings().getCartPriceRequestBody().getCart();
        TicketView ticketView = this$0.fieldManager;
        Product updateProduct = cart.find_product_by_guid(ticketView.field.getName());
        if (updateProduct != null) {
            // The delete runs asynchronously. The local cart update below does not wait for it and
            // does not depend on its outcome.
            kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> deleteAction = (scope, continuation) -> DeleteCartProductActionKt.deleteCartProduct(updateProduct, this$0, continuation);
            kotlinx.coroutines.BuildersKt.launch(this$0.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, deleteAction);
            // The edited state comes from copy$default of the current settings, and the whole
            // state is persisted later with saveCartContext.
            CartState updateSettings = CartState.copy$default(useCartSettings.getSettings(), null, null, null, 31);
            Cart cartBody = updateSettings.getCartPriceRequestBody().getCart();
            String lastActionKey = ticketView.field.getName();
            // Only the first product whose GUID equals the field name is removed. The break stops
            // the scan, so any later entries with the same GUID stay in the list.
            Iterator<Product> iterator = cartBody.getProducts().iterator();
            while (iterator.hasNext()) {
                if (Objects.equals(iterator.next().getGuid(), lastActionKey)) {
                    iterator.remove();
                    break;
                }
            }
            useCartSettings.saveCartContext(updateSettings);
            // The view is notified only after the new cart state has been saved.
            ticketView.notifyChanged();
        }
    }

    @Override
    public final InputFieldView createView(LayoutInflater inflater, BaseLayoutField field) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(field, "field");
        Context context = getContext2();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        EosUiListItemCartProduct eosUiListItemCartProduct = new EosUiListItemCartProduct(context, null, 0, 6, null);
        View deleteProductButton = eosUiListItemCartProduct.getDeleteProductButton();
        // If either condition fails, the button is set to GONE, which removes it from the layout
        // rather than leaving an empty space.
        if (BackendRegistry.getCurrentBackend().hasMultipleCartProducts() && isChangeable()) {
            deleteProductButton.setOnClickListener(new ClickAction(12, this));
        } else {
            deleteProductButton.setVisibility(View.GONE);
        }
        // The wrapper keeps the list item as pos.product, and the price text is set through that
        // reference.
        CartProductInputView pos = new CartProductInputView(eosUiListItemCartProduct, getContext2());
        pos.setLabel(field.getLabel());
        CharSequence formattedPrice = formatPriceText(field);
        pos.product.setPriceText(formattedPrice);
        return pos;
    }

    @Override
    public final void onInitialize() {
        // The scope field is final, so only its running children are cancelled on every
        // initialize and the scope itself stays usable.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
    }

    @Override
    public final void onAction(InputFieldView v) {
        Intrinsics.checkNotNullParameter(v, "v");
        TicketView ticketView = this.fieldManager;
        // The identifier parsed from the field content is mapped to an ActionResult. Results typed
        // "external" make a tap do nothing.
        ProductIdentifierDto identifier = ticketView.field.parseContent().getIdentifier();
        ActionResult.CREATOR.getClass();
        ActionResult result = ActionResult.CREATOR.fromDto(identifier);
        Object actionType = result != null ? result.getType() : null;
        if (Intrinsics.areEqual(actionType, "external")) {
            return;
        }
        // When updates are allowed, result is asserted non-null. An identifier that fromDto maps
        // to null therefore throws here instead of opening the dialog.
        if (BackendRegistry.getCurrentBackend().hasCanUpdateCartProducts()) {
            Intrinsics.checkNotNull(result);
            String lastActionKey = ticketView.field.getName();
            // The dialog receives the field name, which is the same key used as the product GUID
            // when deleting.
            this.showDialog(new ProductFragment(result, lastActionKey), "ProductFragment");
        }
    }

    @Override
    public final void applyToView(InputFieldView holder, String contentOrSelection, int start) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.applyToView(holder, contentOrSelection, start);
        // The enabled flag is applied after the base binding, so it is the last enabled value set
        // on the view in this method.
        holder.getView().setEnabled(this.enabled);
    }

    public static final class Companion {
    }
}
