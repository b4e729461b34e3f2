/*
 * Browses the stored category tree one level at a time through the product list view model. The
 * test saves the tree in shared preferences, builds the view model with the factory injected into
 * the fragment, and records every level its category flow emits. It enters the first category,
 * steps back to the top, and then checks that going up from the top is refused. Finally it clears
 * the view model store and checks that the view model no longer has a product sync listener
 * registered.
 */
package de.rendavia.mticket.buyticket.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import de.rendavia.mticket.ShopServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.di.product.DaggerMainComponent;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Browsing the shop's products: the stored category tree, one level at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductListViewModelTest {

    /**
     * Two top-level categories, ids 1 and 3. Category 1 holds category 2 and product 7, and no
     * product is stored in the database.
     */
    private static final String TREE = "{\"categories\":["
            + "{\"category\":{\"identifier\":{\"id\":\"1\",\"type\":\"category\"},\"name\":\"Single tickets\"},\"items\":["
            + "{\"category\":{\"identifier\":{\"id\":\"2\",\"type\":\"category\"},\"name\":\"City\"},\"items\":[]},"
            + "{\"productIdentifier\":{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"7\"}}]},"
            + "{\"category\":{\"identifier\":{\"id\":\"3\",\"type\":\"category\"},\"name\":\"Passes\"},\"items\":[]}]}";

    @After
    public void closeBackend() {
        ShopServer.closeBackend();
    }

    @Test
    public void opensTheStoredCategoriesLevelByLevel() {
        Context context = RuntimeEnvironment.getApplication();
        // Behind the licence check: the backend it would hand over, with the shop's time zone.
        ShopServer.useOldShopBackend("{\"timezone\":\"Europe/Berlin\"}");
        BackendManager.initBackends(context);
        // The view model builds its levels from this stored tree.
        SharedPrefs.saveString(context, MobileShopPrefKey.CATEGORIES_TREE, TREE);
        ProductListFragment fragment = new ProductListFragment();
        // inject fills vmFactoryFactory, which is used below with the activity as owner.
        DaggerMainComponent.factory().create(context).inject(fragment);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ProductListViewModel viewModel = new ViewModelProvider(activity,
                fragment.vmFactoryFactory.create(activity, null)).get(ProductListViewModel.class);
        List<List<TreeNode>> levels = new ArrayList<>();
        // Every emitted level is appended, so the n-th level sits at index n-1.
        viewModel.getCategoryFlow().observeForever(levels::add);

        List<TreeNode> top = awaitLevel(levels, 1);
        assertEquals("[Single tickets, Passes]", names(top).toString());

        // Entering a category is expected to emit its children as the next level.
        viewModel.addCategoryToPath(((CategoryTreeNode) top.get(0)).getCategory());
        // The product that is not in the database yet is left out of the level.
        assertEquals("[City]", names(awaitLevel(levels, 2)).toString());
        assertEquals("Single tickets", viewModel.getHeadline().getValue().getCategoryTitle());

        // Going up from a sub-level returns true and emits the parent level again.
        assertTrue(viewModel.removeFromCategoryPath());
        assertEquals("[Single tickets, Passes]", names(awaitLevel(levels, 3)).toString());
        // Already at the top level, so going up returns false.
        assertFalse(viewModel.removeFromCategoryPath());

        // Clearing the store clears the view model, which should drop its listener.
        activity.getViewModelStore().clear();
        // The cleared view model no longer listens for product syncs.
        assertFalse(TickeosLibraryInternal.removeProductSyncEventListener(viewModel.getProductSyncListener()));
    }

    /**
     * Runs the queued main-looper tasks, then waits up to 10 seconds for the count-th level and
     * fails with its number if it never arrives.
     */
    private static List<TreeNode> awaitLevel(List<List<TreeNode>> levels, int count) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (levels.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("level " + count + " not shown", levels.size() >= count);
        return levels.get(count - 1);
    }

    /**
     * Every node is cast to CategoryTreeNode, so a level that still held a product node would
     * throw here.
     */
    private static List<String> names(List<TreeNode> level) {
        List<String> names = new ArrayList<>();
        for (TreeNode node : level) {
            names.add(((CategoryTreeNode) node).getCategory().getName());
        }
        return names;
    }
}
