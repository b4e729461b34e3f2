package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The product's form sections followed by the sections of a cart product action, shown as one
 * form for the action's product.
 */
public final class CartProductItems implements TitledItems {
    public final List<FormSection> items;
    public final CartProductAction action;

    public CartProductItems(List<FormSection> productItems, CartProductAction action) {
        // A new list, so the product's own list is not changed.
        this.items = new ArrayList<>(productItems);
        this.items.addAll(action.getLayoutBlocks());
        this.action = action;
    }

    @Override
    public List<FormSection> getItems() {
        return items;
    }

    @Override
    public String getTitle() {
        return action.getCartProduct().getTicketMatchingName();
    }

    @Override
    public ActionResult getProvider() {
        return action.getProductDetails();
    }
}
