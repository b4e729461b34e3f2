/*
 * Rebuilds shop purchase records from the user's unexpired tickets by reading the cart product
 * stored in each ticket's rebuy action. The full variant looks up the ticket's product and maps
 * its zones, locations, tariff level and comfort level. The simple variant instead searches the
 * product presets for one with the same product and sub products. Both skip tickets whose rebuy
 * action has no cart product, and the full variant also skips tickets whose product is not in the
 * product table. The shared fill helpers take the interfaces that the purchase classes implement,
 * so each helper serves both variants.
 */
package de.rendavia.mticket.productdata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.TICKeosMobileShopLocation;
import de.rendavia.mticket.TICKeosMobileShopPurchaseWithProductData;
import de.rendavia.mticket.TICKeosMobileShopPurchaseWithSimpleProductData;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.cartprice.CartProduct;
import app.core.LocationModel;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.ProductPreset;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.product.ProductPresetPeer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProductDataReverseSearcher {

    /**
     * Each rebuilt purchase is reported as a single item.
     */
    private static final int QUANTITY_DEFAULT = 1;

    /**
     * Layout-field roles whose sub product feeds the tariff level (either of the first two) or the
     * comfort level.
     */
    private static final String ROLE_TARIFF_LEVEL = "tariffLevel";
    private static final String ROLE_TARIFF_GROUP = "tarifgruppe";
    private static final String ROLE_COMFORT_LEVEL = "comfortLevel";

    private ProductDataReverseSearcher() {
        // this class is not instantiatable
    }

    @NonNull
    public static Collection<TICKeosMobileShopPurchaseWithProductData> getValidPurchasesWithProductData(
            Context context) {

        // Each result element comes from one unexpired ticket, in the order the ticket peer
        // returns them; the capacity is the ticket count, an upper bound because tickets may be
        // skipped.
        List<BaseTicketMeta> ticketMetas = getUnexpiredTickets(context);
        List<TICKeosMobileShopPurchaseWithProductData> purchases = new ArrayList<>(
                ticketMetas.size());
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(context);
        ProductPeer productPeer = new ProductPeer(databaseProvider);

        for (BaseTicketMeta ticketMeta : ticketMetas) {
            PurchaseWithProductData purchase = new PurchaseWithProductData();
            CartProduct cartProduct = ticketMeta.getRebuyNextAction().getCartProduct();
            if (cartProduct == null) {
                continue;
            }
            BaseProduct product = productPeer.getProductByIdentifier(cartProduct.getProductIdentifier());
            if (product == null) {
                continue;
            }

            // The product's ticket matching name becomes the product identifier of the purchase.
            purchase.setTMSProductIdentifier(product.getTicketMatchingName());
            // The three helpers set disjoint fields and none reads what another wrote, so their
            // order does not change the result.
            fillBaseData(purchase, cartProduct, ticketMeta);
            fillSubProducts(purchase, cartProduct, productPeer, product);
            fillTicketData(purchase, ticketMeta);

            purchases.add(purchase);
        }

        return purchases;
    }

    @NonNull
    public static Collection<TICKeosMobileShopPurchaseWithSimpleProductData> getValidPurchasesWithSimpleProductData(Context context) {
        List<BaseTicketMeta> ticketMetas = getUnexpiredTickets(context);
        List<TICKeosMobileShopPurchaseWithSimpleProductData> purchases = new ArrayList<>(
                ticketMetas.size());

        for (BaseTicketMeta ticketMeta : ticketMetas) {
            PurchaseWithSimpleProductData purchase = new PurchaseWithSimpleProductData();
            CartProduct cartProduct = ticketMeta.getRebuyNextAction().getCartProduct();
            if (cartProduct == null) {
                continue;
            }

            fillBaseData(purchase, cartProduct, ticketMeta);
            // An empty string is set when no preset matches.
            purchase.setTMSIdentifier(getProductPresetIdentifierByCartProduct(context, cartProduct));
            fillTicketData(purchase, ticketMeta);

            purchases.add(purchase);
        }

        return purchases;
    }

    private static String getProductPresetIdentifierByCartProduct(Context context,
            CartProduct cartProduct) {
        // A new peer is created on every call and every preset is read each time, so this work
        // repeats once per ticket.
        SQLitePeer<ProductPreset> presetPeer = new ProductPresetPeer(DatabaseProvider.getInstance(context));
        Type typeOfHashMap = new TypeToken<Map<String, CartProduct>>() { } .getType();

        // The first preset with the same product identifier whose sub products all match the
        // ticket's wins.
        for (ProductPreset productPreset : presetPeer.queryAll()) {
            CartProduct presetCartProduct = productPreset.getCartProduct();
            if (presetCartProduct.getProductIdentifier().equals(cartProduct.getProductIdentifier())
                    && isSubproductMatch(cartProduct,
                    GsonUtils.getGson().fromJson(presetCartProduct.getSubProducts(), typeOfHashMap))) {
                return productPreset.getIdentifier();
            }
        }

        return "";
    }

    /**
     * Returns true only when the preset has at least one sub product and each preset key also
     * appears in the ticket's sub products with an equal product identifier; keys that only the
     * ticket has are ignored. Example: preset {zone: A} against ticket {zone: A, class: B} gives
     * true, against ticket {class: B} gives false, and an empty preset map gives false because
     * match starts false.
     */
    private static boolean isSubproductMatch(@NonNull CartProduct ticketMetaCartProduct,
            @NonNull Map<String, CartProduct> productPresetSubproducts) {
        JsonObject cartProductSubProducts = ticketMetaCartProduct.getSubProducts();
        boolean match = false;
        CartProduct parsedSubProduct;
        JsonElement gsonSubproduct;

        for (Map.Entry<String, CartProduct> productMap : productPresetSubproducts.entrySet()) {
            if (cartProductSubProducts.has(productMap.getKey())) {
                try {
                    // getAsJsonObject throws IllegalStateException when the entry is not a JSON
                    // object; that and a Gson parse error both count as a mismatch.
                    gsonSubproduct = cartProductSubProducts.get(productMap.getKey()).getAsJsonObject();
                    parsedSubProduct = GsonUtils.getGson().fromJson(gsonSubproduct, CartProduct.class);
                    if (parsedSubProduct.getProductIdentifier().equals(productMap.getValue().getProductIdentifier())) {
                        match = true;
                    } else {
                        return false;
                    }
                } catch (JsonSyntaxException | IllegalStateException jse) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return match;
    }

    /**
     * Uses a fresh TicketMetaPeer on the shared DatabaseProvider instance; that peer decides which
     * tickets count as unexpired.
     */
    private static List<BaseTicketMeta> getUnexpiredTickets(Context context) {
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(context);
        TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(databaseProvider);
        return ticketMetaPeer.getUnexpiredTickets();
    }

    /**
     * Transfers base product data from cartProduct and ticketMeta to purchase.
     */
    private static void fillBaseData(@NonNull BaseProductData purchase,
            @NonNull CartProduct cartProduct,
            @NonNull BaseTicketMeta ticketMeta) {

        purchase.setTMSValidityBegin(ticketMeta.getValidityBegin());
        purchase.setTMSPrice(ticketMeta.getPrice());
        purchase.setTMSCurrency(ticketMeta.getCurrency());

        purchase.setTMSTariffZoneIdentifiers(cartProduct.getZones());
        purchase.setTMSQuantity(QUANTITY_DEFAULT);

        // Locations are only set when present, so missing ones keep the purchase's default; via
        // locations are copied into a new list of ShopLocation wrappers.
        if (cartProduct.getStartLocation() != null) {
            purchase.setTMSStartLocation(new ShopLocation(cartProduct.getStartLocation()));
        }

        if (cartProduct.getViaLocations() != null) {
            List<TICKeosMobileShopLocation> viaLocations = new ArrayList<>();
            for (LocationModel viaLocation : cartProduct.getViaLocations()) {
                viaLocations.add(new ShopLocation(viaLocation));
            }
            purchase.setTMSViaLocations(viaLocations);
        }

        if (cartProduct.getDestinationLocation() != null) {
            purchase.setTMSDestinationLocation(new ShopLocation(cartProduct.getDestinationLocation()));
        }
    }

    /**
     * Transfers a product's sub products to the ProductData object. Here only the
     * tariffLevel, the tariffGroup and the comfortLevel objects are transferred, if a role of one
     * of these items are marked in the specific product.
     */
    private static void fillSubProducts(@NonNull ProductData purchase,
            @NonNull CartProduct cartProduct, @NonNull ProductPeer productPeer,
            @NonNull BaseProduct product) {
        // Each sub-product entry's value is parsed as a CartProduct to get its identifier, which
        // is then looked up in the product table to obtain the ticket matching name.
        for (Map.Entry<String, JsonElement> entry : cartProduct.getSubProducts().entrySet()) {
            ProductIdentifier subProductIdentifier = GsonUtils.getGson()
                    .fromJson(entry.getValue(), CartProduct.class)
                    .getProductIdentifier();
            BaseProduct subProductForName = productPeer
                    .getProductByIdentifier(subProductIdentifier);
            BaseLayoutField subProductLayoutField = null;

            // There is no break, so if several layout fields share the key, the last one decides
            // the role.
            for (BaseLayoutField field : product.getSubProductFields()) {
                if (field.getName().equals(entry.getKey())) {
                    subProductLayoutField = field;
                }
            }

            // Entries with no layout field of that name or no stored product are skipped; when
            // several entries share a role, the later one overwrites the identifier.
            if (subProductLayoutField != null && subProductForName != null) {
                if (ROLE_TARIFF_LEVEL.equals(subProductLayoutField.getRole()) ||
                        ROLE_TARIFF_GROUP.equals(subProductLayoutField.getRole())) {
                    purchase.setTMSTariffLevelIdentifier(
                            subProductForName.getTicketMatchingName());
                } else if (ROLE_COMFORT_LEVEL.equals(subProductLayoutField.getRole())) {
                    purchase.setTMSComfortLevelIdentifier(
                            subProductForName.getTicketMatchingName());
                }

            }
        }
    }

    /**
     * Transfers general ticket data to purchase.
     */
    private static void fillTicketData(@NonNull TicketDataSettable purchase,
            @NonNull BaseTicketMeta ticketMeta) {
        purchase.setTMSTicketName(ticketMeta.getTitle());
        purchase.setTMSPurchaseId(ticketMeta.getPurchaseId());
        // The ticket's validity end is a long passed to Date, which reads it as milliseconds since
        // the epoch.
        purchase.setTMSValidityEnd(new Date(ticketMeta.getValidityEnd()));
        purchase.setTMSDescription(ticketMeta.getDescription());
    }
}
