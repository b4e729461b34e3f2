/*
 * Exercises TickeosLibraryInternal.getValidPurchasesWithProductData against stored products and
 * tickets. Each test installs a licence-free Backend as the static active backend by reflection
 * and saves products through ProductPeer. It stores tickets whose meta carries a
 * PRODUCT_TICKEOS_REBUY next action naming the zone product and the level-2 subproduct, then reads
 * the purchases back. The first test checks that only the still-valid ticket returns, with its
 * product, tariff level, zones, quantity and start location. The second checks that a missing
 * level product leaves the tariff level null without dropping the purchase. Finally blocks delete
 * tickets, meta and products and restore the backend.
 */
package de.rendavia.mticket.productdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import de.rendavia.mticket.TICKeosMobileShopPurchaseWithProductData;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The library hands the journey planner the customer's valid purchases: each stored ticket's rebuy cart product is
 * worked back to the shop's product, its tariff level and its ticket data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDataReverseSearcherTest {

    /**
     * Identifiers are kept as raw JSON objects so they can be spliced into both the product texts
     * and the rebuy texts; the rebuy names the product and the level by these same texts.
     */
    private static final String ZONE = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"zone\"}";
    private static final String LEVEL = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"level-2\"}";

    @Test
    public void storedTicketsBecomePurchasesWithTheirProductData() {
        Context context = RuntimeEnvironment.getApplication();
        // activeBackend is a static field, so the old value is read first and restored in finally.
        Object previousBackend = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend",
                GsonUtils.getGson().fromJson("{\"identifier\":\"reverse\",\"licenses\":[]}", Backend.class));
        ProductPeer products = new ProductPeer(DatabaseProvider.getInstance(context));
        // The shop's product with a tariff-level field offering level 2, and level 2 itself.
        products.save(product(ZONE, "VVS-Zonenticket", "[{\"fields\":[{\"type\":\"subproduct\",\"name\":\"tariff\","
                + "\"role\":\"tariffLevel\",\"content\":{\"subproduct_list\":[{\"level2\":" + LEVEL + "}]}}]}]"));
        products.save(product(LEVEL, "Preisstufe 2", "[]"));
        // Validity is set relative to now. bought runs from one minute ago (60_000 ms) to one hour
        // ahead (3_600_000 ms). ended ran from two days ago to one day ago (86_400_000 ms per
        // day), so only bought is still valid.
        long now = System.currentTimeMillis();
        // A valid ticket bought with the zone product at level 2 from Heslach, and one ended yesterday.
        String rebuy = "[{\"action\":\"PRODUCT_TICKEOS_REBUY\",\"request_blocks\":{\"identifier\":" + ZONE
                + ",\"subproducts\":{\"tariff\":{\"identifier\":" + LEVEL + "}},\"fields\":{\"zones\":\"1,2\","
                + "\"location\":{\"id\":\"5000082\",\"name\":\"Heslach\"}}}}]";
        // LinkedHashMap keeps insertion order, so the ids list built from its keys in finally
        // holds bought, then ended.
        java.util.Map<String, BaseTicket> tickets = new java.util.LinkedHashMap<>();
        tickets.put("bought", ticket("Zonenticket", now - 60_000, now + 3_600_000, rebuy));
        tickets.put("ended", ticket("Old ticket", now - 2 * 86_400_000L, now - 86_400_000L, rebuy));
        TicketStorageHelper.storeTickets(context, tickets);
        try {
            Collection<TICKeosMobileShopPurchaseWithProductData> purchases =
                    TickeosLibraryInternal.getValidPurchasesWithProductData(context);

            // Only bought passes the validity filter, and its purchase id is the map key it was
            // stored under.
            assertEquals(1, purchases.size());
            PurchaseWithProductData purchase = (PurchaseWithProductData) purchases.iterator().next();
            assertEquals("bought", purchase.getTMSPurchaseId());
            assertEquals("Zonenticket", purchase.getTMSTicketName());
            // now + 3_600_000 is the validity_end written into the meta, read back as a Date in
            // milliseconds.
            assertEquals(now + 3_600_000, purchase.getTMSValidityEnd().getTime());
            // Product and level are reported by their ticket_matching_name, not by their id.
            assertEquals("VVS-Zonenticket", purchase.getTMSProductIdentifier());
            assertEquals("Preisstufe 2", purchase.getTMSTariffLevelIdentifier());
            // The zones field "1,2" comes back split on the comma as ["1", "2"].
            assertEquals(Arrays.asList("1", "2"), purchase.getTMSTariffZoneIdentifiers());
            // The rebuy names no quantity, and the result is 1.
            assertEquals(1, purchase.getTMSQuantity());
            assertEquals("Heslach", purchase.getTMSStartLocation().getTMSName());
        } finally {
            List<String> ids = new ArrayList<>(tickets.keySet());
            // Meta rows and tickets are removed by purchase id and all products are deleted, so
            // this stored data does not reach the other test.
            new TicketMetaPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(ids);
            new TicketPeer(DatabaseProvider.getInstance(context)).deleteTickets(ids);
            products.deleteAll();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", previousBackend);
        }
    }

    @Test
    public void aTicketWhoseTariffLevelIsNotStoredIsStillListedWithoutATariffLevel() {
        Context context = RuntimeEnvironment.getApplication();
        Object previousBackend = ReflectionHelpers.getStaticField(BackendManager.class, "activeBackend");
        ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend",
                GsonUtils.getGson().fromJson("{\"identifier\":\"reverse\",\"licenses\":[]}", Backend.class));
        ProductPeer products = new ProductPeer(DatabaseProvider.getInstance(context));
        // The shop's product with its tariff-level field, but level 2 itself is not stored.
        products.save(product(ZONE, "VVS-Zonenticket", "[{\"fields\":[{\"type\":\"subproduct\",\"name\":\"tariff\","
                + "\"role\":\"tariffLevel\",\"content\":{\"subproduct_list\":[{\"level2\":" + LEVEL + "}]}}]}]"));
        long now = System.currentTimeMillis();
        // This rebuy has no fields block, so zones and location play no part in this case.
        String rebuy = "[{\"action\":\"PRODUCT_TICKEOS_REBUY\",\"request_blocks\":{\"identifier\":" + ZONE
                + ",\"subproducts\":{\"tariff\":{\"identifier\":" + LEVEL + "}}}}]";
        TicketStorageHelper.storeTickets(context,
                Collections.singletonMap("bought", ticket("Zonenticket", now - 60_000, now + 3_600_000, rebuy)));
        try {
            Collection<TICKeosMobileShopPurchaseWithProductData> purchases =
                    TickeosLibraryInternal.getValidPurchasesWithProductData(context);

            assertEquals(1, purchases.size());
            PurchaseWithProductData purchase = (PurchaseWithProductData) purchases.iterator().next();
            assertEquals("VVS-Zonenticket", purchase.getTMSProductIdentifier());
            // The tariff field still points at LEVEL, but with no stored product for it the level
            // name is null while the purchase is still listed.
            assertNull(purchase.getTMSTariffLevelIdentifier());
        } finally {
            List<String> ids = Collections.singletonList("bought");
            new TicketMetaPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(ids);
            new TicketPeer(DatabaseProvider.getInstance(context)).deleteTickets(ids);
            products.deleteAll();
            ReflectionHelpers.setStaticField(BackendManager.class, "activeBackend", previousBackend);
        }
    }

    /**
     * Splices the raw identifier JSON, the matching name and the layout blocks into a
     * BaseProduct's JSON. blocks is inserted as is, so it must already be a JSON array.
     */
    private static BaseProduct product(String identifier, String matchingName, String blocks) {
        return GsonUtils.getGson().fromJson("{\"identifier\":" + identifier + ",\"ticket_matching_name\":\""
                + matchingName + "\",\"layout_blocks\":" + blocks + "}", BaseProduct.class);
    }

    /** A customer's ticket as the shop sends it: its meta is a JSON text of its own. */
    private static BaseTicket ticket(String title, long begin, long end, String nextActions) {
        // validity_begin and validity_end are epoch milliseconds; nextActions is inserted as raw
        // JSON.
        String meta = "{\"title\":\"" + title + "\",\"validity_begin\":" + begin + ",\"validity_end\":" + end
                + ",\"next_actions\":" + nextActions + "}";
        // Gson's toJson on a String adds the surrounding quotes and escapes the inner ones, which
        // keeps the meta text intact inside the outer object.
        return GsonUtils.getGson().fromJson("{\"meta\":" + GsonUtils.getGson().toJson(meta) + "}", BaseTicket.class);
    }
}
