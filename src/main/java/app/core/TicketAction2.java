package app.core;

import android.os.Parcelable;

/**
 * An action a ticket offers on its product: buy it again, save it as a favourite or list it as a
 * personal top seller. CartProductAction is the external product's form, TicketCartProductAction
 * the shop's own.
 */
public abstract class TicketAction2 implements Parcelable {

    public abstract boolean isValid();

    public abstract String getAction();

    public abstract boolean isCreateFavorite();

    public abstract boolean isRebuy();

    public abstract boolean isPersonalTopseller();

    public abstract Product getCartProduct();

    public abstract void setCartProduct(Product cartProduct);

    public abstract String getTopSellerHash();

    public final boolean isCartProductAction() {
        return this instanceof CartProductAction;
    }

    /**
     * Maps the response's external and internal action to their models.
     */
    public static TicketAction2 fromDto(TicketActionDto dto) {
        if (dto instanceof TicketActionDto.ExternalTicketAction) {
            return CartProductAction.fromResponse((TicketActionDto.ExternalTicketAction) dto);
        }
        return TicketCartProductAction.fromInternal((TicketActionDto.InternalTicketAction) dto);
    }
}
