/*
 * Two tests save favourites through the product screen's add-favourite dialog. They then get the
 * favourite list view model from the factory that the Dagger component injects into the fragment.
 * Every list the view model's LiveData emits is appended to a list, and await pumps the main
 * looper until a given number of emissions has arrived. Removing or renaming a favourite is
 * expected to cause exactly one more emission, which is read by its count.
 */
package de.rendavia.mticket.buyticket.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.FavoriteManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Favourites: saved from the product's name dialog, listed by the favourite list, one removed again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteListViewModelTest {

    /**
     * The backend set by useOldShopBackend is global, so it is closed after each test.
     */
    @After
    public void closeBackend() {
        ShopServer.closeBackend();
    }

    @Test
    public void savedFavoritesAreListedAndOneIsRemoved() {
        // Behind the licence check: the backend it would hand over; favourites are kept per backend.
        ShopServer.useOldShopBackend("{\"identifier\":\"shop\"}");
        // setup() runs the activity through its lifecycle so it can host the dialogs opened by
        // save.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BackendManager.initBackends(activity);
        // AppCompat's AlertDialog needs an AppCompat theme, and the plain activity has none.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        save(activity, "Day ticket", "7");
        save(activity, "Week ticket", "8");

        // The favourite list's view model, from the factory the shop's component injects into the fragment.
        FavoriteListFragment fragment = new FavoriteListFragment();
        // inject fills viewModelFactoryProvider, which the provider below needs.
        DaggerMainComponent.factory().create(activity).inject(fragment);
        FavoriteListViewModel viewModel = new ViewModelProvider(activity, fragment.viewModelFactoryProvider)
                .get(FavoriteListViewModel.class);
        List<List<BaseFavorite>> shown = new ArrayList<>();
        // observeForever needs no lifecycle owner. Each emission is appended, so the n-th list
        // shown sits at index n-1.
        viewModel.getFavoriteList().observeForever(shown::add);
        List<BaseFavorite> first = await(shown, 1);
        // Favourites appear in the order they were saved.
        assertEquals("[Day ticket, Week ticket]", names(first));
        assertEquals("8", first.get(1).getProductIdentifier().getId());
        // The stored favourite keeps the ticket action it was created with.
        assertEquals("PRODUCT_TICKEOS_CREATE_FAVORITE", first.get(1).getTicketAction().getAction());

        // The user confirms the delete dialog of the first favourite; the list is loaded again.
        viewModel.removeFavorite(first.get(0));
        // The second emission is the reload that follows the removal.
        assertEquals("[Week ticket]", names(await(shown, 2)));
    }

    @Test
    public void renamedFavoriteStillOpensItsProductRefNotItsPath() {
        ShopServer.useOldShopBackend("{\"identifier\":\"shop\"}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BackendManager.initBackends(activity);
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        save(activity, "Day ticket", "7");
        // Stored as an earlier version kept it: the product's ref and its path beside it.
        DatabaseProvider.getInstance(activity).getWritableDatabase()
                .execSQL("UPDATE favorite SET product_ref = 'day-ref', product_path = 'tickets/day'");

        FavoriteListFragment fragment = new FavoriteListFragment();
        DaggerMainComponent.factory().create(activity).inject(fragment);
        FavoriteListViewModel viewModel = new ViewModelProvider(activity, fragment.viewModelFactoryProvider)
                .get(FavoriteListViewModel.class);
        List<List<BaseFavorite>> shown = new ArrayList<>();
        viewModel.getFavoriteList().observeForever(shown::add);
        BaseFavorite day = await(shown, 1).get(0);

        // The user renames it in the list's rename dialog; the list is loaded again.
        day.setFavoriteName("Day pass");
        // Only the name was changed; ref and path must come back as stored.
        viewModel.renameFavorite(day);
        BaseFavorite renamed = await(shown, 2).get(0);
        assertEquals("Day pass", renamed.getFavoriteName());
        assertEquals("day-ref", renamed.getProductRef());
        assertEquals("tickets/day", renamed.getProductPath());
    }

    /** The name dialog the product screen shows, confirmed with the given name. */
    private static void save(AppCompatActivity activity, String name, String productId) {
        // Collects the result codes passed to the dialog's callback.
        List<Integer> results = new ArrayList<>();
        ProductIdentifier product = GsonUtils.getGson().fromJson(
                "{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"" + productId + "\"}", ProductIdentifier.class);
        // The product screen's favourite action: create-favourite with the product's cart entry.
        TicketActionInternal action = new TicketActionInternal();
        action.setAction("PRODUCT_TICKEOS_CREATE_FAVORITE");
        action.setCartProduct(new CartProduct());
        // The summary result carries the name and one TICKET_USER entry.
        AlertDialog dialog = FavoriteManager.showAddFavoriteDialog(results::add, activity, name, action, product,
                new SummaryResult(name, Collections.singletonMap("TICKET_USER", "1"))).show();
        // Clicking the positive button starts the save without waiting for it. The loop advances
        // the main looper in 50 ms steps for up to 10 seconds until the callback reports.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Exactly one callback with the OK code is expected; no result or a second result fails
        // here.
        assertEquals(Collections.singletonList(FavoriteManager.SaveFavoriteTask.resultCodeOk), results);
    }

    /**
     * idle() first runs the tasks already queued. The loop then waits up to 10 seconds for the
     * count-th emission, and the assertion fails with the count if it never comes.
     */
    private static List<BaseFavorite> await(List<List<BaseFavorite>> shown, int count) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (shown.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("list " + count + " not shown", shown.size() >= count);
        return shown.get(count - 1);
    }

    /**
     * Turns the favourites into their names in list order, matching the expected strings.
     */
    private static String names(List<BaseFavorite> favorites) {
        List<String> names = new ArrayList<>();
        for (BaseFavorite favorite : favorites) {
            names.add(favorite.getFavoriteName());
        }
        return names.toString();
    }
}
