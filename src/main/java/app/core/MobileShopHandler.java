/*
 * Observer2 for MobileShopItem whose onChanged casts the item and then throws instead of
 * returning.
 */
package app.core;

public final class MobileShopHandler implements Observer2<MobileShopItem> {
    @Override
    public final void onChanged(MobileShopItem baseItem) {
        MobileShopItem mobileShopItem = (MobileShopItem) (Object) baseItem;
        throw null;
    }
}
