/*
 * Checks that deleting a ticket rebuilds the personal top sellers from the tickets that are left.
 * The test stores two products, a category tree naming both, and four tickets, each with a
 * top-seller next action that points at one of the products. It then deletes the newest ticket
 * through the ticket storage helper and reads the list from the repository. Each entry is turned
 * into a name, product id, weight and action string, and the list is compared with the expected
 * order. The finally block removes every row and preference the test wrote, because the database
 * and shared preferences are shared app state.
 */
package de.rendavia.mticket.buyticket.dashboard.topseller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.PersonalTopSellerWrapperImpl;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BasePersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.utils.CoDispatchersImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Personal top sellers: when a ticket is deleted they are calculated again from the stored tickets' top-seller next
 * actions (the newer a ticket, the more it weighs) and the dashboard's repository hands out the highest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalTopSellerTest {

    /**
     * The same identifier JSON goes into the product row, the category tree and each ticket's
     * request block, so all three refer to one product.
     */
    private static final String DAY = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"day\"}";
    private static final String WEEK = "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"week\"}";

    @Test
    public void deletingATicketRecalculatesTheTopSellers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The backend must be set before initBackends reads it; an empty licence list is enough
        // for this test.
        ShopServer.useOldShopBackend("{\"identifier\":\"top\",\"licenses\":[]}");
        BackendManager.initBackends(context);
        // The shop's products and its category tree holding them, as the product sync leaves them.
        ProductPeer products = new ProductPeer(DatabaseProvider.getInstance(context));
        products.save(GsonUtils.getGson().fromJson("{\"identifier\":" + DAY + "}", BaseProduct.class));
        products.save(GsonUtils.getGson().fromJson("{\"identifier\":" + WEEK + "}", BaseProduct.class));
        // The top-seller list is expected to contain only products that are stored and listed in
        // this tree, so both products go into it.
        SharedPrefs.saveString(context, MobileShopPrefKey.CATEGORIES_TREE,
                "[{\"productIdentifier\":" + DAY + "},{\"productIdentifier\":" + WEEK + "}]");
        // The customer's tickets, newest first: a day ticket, two week tickets, an older day ticket.
        Map<String, BaseTicket> tickets = new LinkedHashMap<>();
        // The map keys become the purchase ids, as the check on the newest meta shows. Tickets
        // that share a hash, such as the two day tickets, are expected to merge into a single top
        // seller.
        tickets.put("d1", ticket("Day ticket", "2026-03-04", DAY, "h-day"));
        tickets.put("w1", ticket("Week ticket", "2026-03-03", WEEK, "h-week"));
        tickets.put("w2", ticket("Week ticket", "2026-03-02", WEEK, "h-week"));
        tickets.put("d2", ticket("Day ticket", "2026-03-01", DAY, "h-day"));
        TicketStorageHelper.storeTickets(context, tickets);
        PersonalTopSellerPeer topSellers = new PersonalTopSellerPeer(DatabaseProvider.getInstance(context));
        // The cleanup runs even when an assertion fails, so later tests do not see these rows.
        try {
            // The newest ticket is deleted from the ticket list, which shows the stored metas.
            BaseTicketMeta newest = new TicketMetaPeer(DatabaseProvider.getInstance(context))
                    .getAllTicketsSortByPurchaseDateTime().get(0);
            // Confirms that the metas are sorted newest purchase first, so index 0 is the last day
            // ticket.
            assertEquals("d1", newest.getPurchaseId());
            // Deleting through the storage helper, and not just through the peers, is what
            // triggers the recalculation checked below.
            TicketStorageHelper.deleteTickets(context, Arrays.asList(newest));

            // The dashboard's repository, as the top-seller module joins it.
            TopSellerRepositoryImpl repository = new TopSellerRepositoryImpl(new PersonalTopSellerWrapperImpl(topSellers),
                    new CoDispatchersImpl());
            // runBlocking is called from Java with a lambda that receives the scope and a
            // continuation and passes the continuation to the suspend function. The result arrives
            // as Object and is cast.
            List<?> shown = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.loadPersonalTopSellers(continuation));
            List<String> names = new ArrayList<>();
            for (Object item : shown) {
                BasePersonalTopSeller topSeller = (BasePersonalTopSeller) item;
                // toPlainString keeps the weight's scale: 0.5 + 0.3333333333 prints as
                // 0.8333333333, with no exponent.
                names.add(topSeller.getPersonalTopSellerName() + " " + topSeller.getProductIdentifier().getId() + " "
                        + topSeller.getPersonalTopSellerWeight().toPlainString() + " " + topSeller.getTicketAction().getAction());
            }
            // w1 1/2 + w2 1/3; d2 1/4.
            assertEquals("[Week ticket week 0.8333333333 PRODUCT_TICKEOS_PERSONAL_TOPSELLER, "
                    + "Day ticket day 0.2500000000 PRODUCT_TICKEOS_PERSONAL_TOPSELLER]", names.toString());
        } finally {
            // All four ids are listed, including the one already deleted, so no stored row
            // survives the test.
            List<String> ids = new ArrayList<>(tickets.keySet());
            new TicketMetaPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(ids);
            new TicketPeer(DatabaseProvider.getInstance(context)).deleteTickets(ids);
            topSellers.deleteAll();
            products.deleteAll();
            SharedPrefs.removeValue(context, MobileShopPrefKey.CATEGORIES_TREE);
            ShopServer.closeBackend();
        }
    }

    /** A customer's ticket as the shop sends it, with its top-seller next action. */
    private static BaseTicket ticket(String title, String day, String product, String hash) {
        // The meta is built as raw JSON text; each ticket is bought at 10:00 UTC on its given day.
        String meta = "{\"title\":\"" + title + "\",\"purchase_datetime\":\"" + day + "T10:00:00Z\",\"next_actions\":"
                + "[{\"action\":\"PRODUCT_TICKEOS_PERSONAL_TOPSELLER\",\"personal_topseller_hash\":\"" + hash + "\","
                + "\"request_blocks\":{\"identifier\":" + product + "}}]}";
        // toJson turns the meta text into a quoted JSON string, so the ticket's meta field holds a
        // string of JSON and not a nested object.
        return GsonUtils.getGson().fromJson("{\"meta\":" + GsonUtils.getGson().toJson(meta) + "}", BaseTicket.class);
    }
}
