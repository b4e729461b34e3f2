/*
 * Holds three tests. The first opens a product form inside the host activity against a loopback
 * server that answers every path with 404, so the product comes from the local repository that
 * storeProduct seeds. It takes the personalization field through the ticket-user list and edit
 * form, picks the stored passenger, checks that the product's name fields are filled from it, then
 * deletes it from the row's popup menu. The other two start behind the licence check with "{}" and
 * check InitialsUtil.getInitials against preference values, which they remove again in finally.
 * Helpers find a resumed fragment of a given type, a product field by name, and every EditText in
 * a view tree; waiting relies on PlannerStart.await.
 */
package de.rendavia.mticket.fragment.ticketuser;

import static app.core.PlannerStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.ActionResult;
import app.core.InitialsUtil;
import app.core.LayoutBlockView;
import app.core.PlannerStart;
import app.core.PreferenceKey;
import app.core.ProductDto;
import app.core.ProductFragment;
import app.core.ServiceLocator;
import app.core.SharedPrefsWrapper;
import app.core.TicketUserEditFragment;
import app.core.TicketUserListFragment;
import app.core.TicketUserView;
import app.core.TicketView;
import com.sun.net.httpserver.HttpsServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.LibraryIntentBuilder;
import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.TickeosActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Ticket users: on a backend licensed for product user profiles, a product's personalization switch opens the
 * ticket-user list; a passenger entered there is listed and picked, and its data fills the product form; deleted from the
 * list, it is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketUserListAdapterTest {

    /**
     * A template with three %s slots: the field name, its label and its ticket_role, for example
     * first_name, "First name", first_name.
     */
    private static final String FIELD = "{\"type\":\"personalization_property\",\"request_block\":\"personalization\",\"name\":\"%s\","
            + "\"label\":\"%s\",\"content\":{\"type\":\"text\",\"ticket_role\":\"%s\"}}";

    @Test
    public void aPassengerEnteredFromTheProductFormIsPickedListedAndDeleted() throws Exception {
        SSLContext tls = ShopServer.loopbackTls();
        HttpsServer server = ShopServer.loopbackServer(tls);
        // The catch-all route answers 404 with no body, so any network call fails at once.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        ActivityController<TickeosActivity> controller = null;
        try {
            ShopServer.useShopServer(server, tls, "\"mobileShop.Dashboard\",\"mobileShop.ProductUserProfiles\"");
            // The product has a fixed personalization_switch field, followed by text fields with
            // ticket_role first_name and last_name, which the later assertions expect to be filled
            // from the picked passenger.
            storeProduct("{\"identifier\":{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"p-u\"},\"ticket_name\":\"Day ticket\","
                    + "\"ticket_matching_name\":\"day\",\"ticket_description\":\"\",\"sale_date_from\":null,\"sale_date_to\":null,"
                    + "\"starting_price\":null,\"currency\":\"EUR\",\"anonymous\":false,\"next_action\":{\"action\":\"none\"},"
                    + "\"instantly_validity_hint\":null,\"divergent_price_hint\":null,\"purchasable_via_timetable\":false,"
                    + "\"storable_as_favorite\":false,\"layout_blocks\":[{\"headline\":\"Passenger\",\"fields\":["
                    + "{\"type\":\"fixed\",\"request_block\":\"fields\",\"name\":\"personalization_switch\",\"content\":{\"type\":\"text\"}},"
                    + String.format(FIELD, "first_name", "First name", "first_name") + ","
                    + String.format(FIELD, "last_name", "Last name", "last_name") + "]}]}");
            LibraryIntentBuilder builder = new LibraryIntentBuilder();
            // Opens the host directly on product p-u, with "product_list" as its origin.
            builder.setProductOrigin(new ActionResult("p-u"), "product_list");
            controller = ShopServer.openHost(builder);
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            ProductFragment product = shown(fragments, ProductFragment.class);
            // A field handler marks the form as built, so the field lookups after it can succeed.
            await(() -> product.getFieldHandler() != null);
            TicketView passenger = field(product, "personalization_switch");
            // field returns null when no field has that name.
            assertNotNull("the product form has no ticket user field", passenger);

            // the field opens the ticket-user list, its add item the edit form
            passenger.controller.getViewOrNull().performClick();
            // shown waits until a list fragment is resumed.
            TicketUserListFragment list = shown(fragments, TicketUserListFragment.class);
            list.getView().findViewById(R.id.add_ticket_user).performClick();
            TicketUserEditFragment edit = shown(fragments, TicketUserEditFragment.class);
            List<EditText> inputs = new ArrayList<>();
            // The test treats the first two inputs, in view order, as first and last name.
            collect(edit.getView(), inputs);
            inputs.get(0).requestFocus();
            inputs.get(0).setText("Anna");
            inputs.get(1).requestFocus();
            inputs.get(1).setText("Muster");
            inputs.get(1).clearFocus();
            // Applying stores the passenger and returns to the list.
            edit.getView().findViewById(R.id.btn_apply).performClick();

            // back in the list, the stored passenger is listed and picked
            await(() -> list.isResumed() && list.adapter.getItemCount() == 1);
            RecyclerView rows = list.getView().findViewById(R.id.listview_ticket_user);
            // An adapter count alone does not mean the row views exist, so the test also waits for
            // the child view.
            await(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            // The field's controller is used as a TicketUserView from here on.
            TicketUserView picked = (TicketUserView) passenger.controller;
            // The pick completes asynchronously, so the test waits until the controller holds the
            // passenger.
            await(() -> picked.ticketUser != null);
            // the form, back in the product's new view, filled with the passenger's data
            assertEquals(product.getView().findViewById(R.id.tickeos_product_inflation_area), ((View) passenger.controller.getViewOrNull()
                    .getParent().getParent()).getParent());
            assertEquals("Anna Muster", picked.ticketUser.getDisplayName());
            // The field's value is the passenger's id as text.
            assertEquals(String.valueOf(picked.ticketUser.getId()), picked.getValue());
            assertEquals("Anna", field(product, "first_name").controller.getValue());
            assertEquals("Muster", field(product, "last_name").controller.getValue());

            // opened again, the list deletes the passenger from its row's menu
            passenger.controller.getViewOrNull().performClick();
            // Opening the field again gives a new list fragment, looked up afresh.
            TicketUserListFragment again = shown(fragments, TicketUserListFragment.class);
            await(() -> again.adapter.getItemCount() == 1);
            RecyclerView againRows = again.getView().findViewById(R.id.listview_ticket_user);
            await(() -> againRows.getChildCount() == 1);
            // A long press opens the row's popup menu; the listener is called directly for the
            // second menu item.
            againRows.getChildAt(0).performLongClick();
            ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
            menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1));
            // Waits until the delete has emptied the adapter.
            await(() -> again.adapter.getItemCount() == 0);
            assertEquals(0, again.adapter.getItemCount());
        } finally {
            ShopServer.closeHost(controller, server);
        }
    }

    @Test
    public void theInitialsOfAnAccountWithAnEmptyStoredFirstNameAreEmpty() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Starts with "{}", which is enough for the session and its preferences to exist.
        PlannerStart.startBehindTheLicenceCheck("{}");
        SharedPrefsWrapper prefs = ServiceLocator.get(app).getMobileShopSession().getSharedPreferences();
        // An empty stored first name is expected to give empty initials, even though a last name
        // is present.
        prefs.putString2(PreferenceKey.TCONNECT_FIRST_NAME, "");
        prefs.putString2(PreferenceKey.TCONNECT_LAST_NAME, "Muster");
        try {
            assertEquals("", InitialsUtil.getInitials(app));
        } finally {
            prefs.remove2(PreferenceKey.TCONNECT_FIRST_NAME);
            prefs.remove2(PreferenceKey.TCONNECT_LAST_NAME);
        }
    }

    @Test
    public void theInitialsComeFromTheNameClaimOfTheStoredToken() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        PlannerStart.startBehindTheLicenceCheck("{}");
        SharedPrefsWrapper prefs = ServiceLocator.get(app).getMobileShopSession().getSharedPreferences();
        // the payload {"name":"Anna Muster","sub":"??>"} in base64url without padding, as tokens carry it
        prefs.putString2(PreferenceKey.AUTHORIZATION, "[{\"name\":\"shop\",\"type\":\"TICKeos\",\"header\":{\"name\":\"Authorization\","
                + "\"type\":\"TICKeos\",\"value\":\"eyJhbGciOiJIUzI1NiJ9.eyJuYW1lIjoiQW5uYSBNdXN0ZXIiLCJzdWIiOiI_Pz4ifQ.c2ln\"}}]");
        try {
            // Two initials, one from each word of the name claim.
            assertEquals("AM", InitialsUtil.getInitials(app));
        } finally {
            prefs.remove2(PreferenceKey.AUTHORIZATION);
        }
    }

    /** The product as the shop's product download stores it. */
    private static void storeProduct(String json) throws Exception {
        // Decoded with the DTO's serializer, the same shape a product download gives.
        ProductDto product = Json.Default.decodeFromString(ProductDto.Companion.serializer(), json);
        // runBlocking lets this Java code call the suspending insertProducts and wait until the
        // product is stored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ServiceLocator
                .get(org.robolectric.RuntimeEnvironment.getApplication()).getProductRepository()
                .insertProducts(Collections.singletonList(product), continuation));
    }

    private static TicketView field(ProductFragment product, String name) {
        // Returns the first field with that name, going through blocks and fields in order, or
        // null.
        for (LayoutBlockView block : product.getLayoutFieldContainer().blockViews) {
            for (TicketView field : block.getLayoutFieldManagerList()) {
                if (name.equals(field.field.getName())) {
                    return field;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T shown(FragmentManager fragments, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        // Stops at the first resumed fragment of the type, so found holds at most one entry.
        await(() -> {
            for (Fragment fragment : fragments.getFragments()) {
                if (type.isInstance(fragment) && fragment.isResumed()) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        });
        // Fails with the type's name when nothing was found, before get(0) could throw instead.
        assertNotNull(type.getSimpleName() + " is not shown", found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    private static void collect(View view, List<EditText> inputs) {
        // Takes every EditText, shown or not; a matched input is not searched further.
        if (view instanceof EditText) {
            inputs.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), inputs);
            }
        }
    }
}
