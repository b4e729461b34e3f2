/*
 * Loads the product category tree off the main thread and hands it to a callback. The tree JSON
 * comes from shared preferences. Every product identifier in it is looked up in the local
 * database, the tree is rebuilt with those products, and products outside their sale date at the
 * current server-adjusted time are dropped. The callback gets setLoading before the work and the
 * finished list afterwards.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductListDBTask extends AsyncTask<Void, Void, List<TreeNode>> {

    private static final String TAG = "ProductListDBTask";
    private ProductListLoadedCallback productListLoadedCallback;
    /**
     * Held weakly so a queued or long-running task does not keep the context alive; the referent
     * may be cleared before getCategories runs.
     */
    private WeakReference<Context> applicationContext;

    public ProductListDBTask(ProductListLoadedCallback productListLoadedCallback, Context applicationContext) {
        this.productListLoadedCallback = productListLoadedCallback;
        this.applicationContext = new WeakReference<>(applicationContext);
    }

    private List<TreeNode> getCategories() {
        String categoryJson = SharedPrefs.readString(applicationContext.get(), MobileShopPrefKey.CATEGORIES_TREE, "");

        // Nothing stored yet: returns an empty tree and skips parsing and the database lookup
        // entirely.
        if (categoryJson.equals("")) {
            return new ArrayList<>();
        }

        ProductEndpointResponse response = GsonUtils.getGson().fromJson(categoryJson, ProductEndpointResponse.class);
        List<TreeNode> categoryTree = response.getCategoryTree();

        // The identifiers are gathered first so the database is queried once for the whole tree
        // rather than per node.
        List<ProductIdentifier> productIdentifiers = CategoryTreeHelper.getAllProductIdentifiersFromTree(categoryTree);
        ProductPeer repository = new ProductPeer(DatabaseProvider.getInstance(applicationContext.get()));
        List<TreeNode> updatedCategoryTree = CategoryTreeHelper.updateCategoryTree(categoryTree,
                repository.getProductsFromProductIds(productIdentifiers));
        // Sale-date filtering runs after the products are attached, so it sees the database
        // products rather than the bare identifiers from JSON.
        updatedCategoryTree = CategoryTreeHelper.filterProductsBySaleDate(updatedCategoryTree, ServiceUtils.getRealTime());

        return updatedCategoryTree;
    }

    @Override
    protected void onPreExecute() {
        productListLoadedCallback.setLoading();
    }

    @Override
    protected List<TreeNode> doInBackground(Void... voids) {
        // A task cancelled before starting skips the prefs read and the database work.
        if (isCancelled()) {
            return new ArrayList<>();
        }
        Thread.currentThread().setName(TAG);
        return getCategories();
    }

    @Override
    protected void onPostExecute(List<TreeNode> categoryList) {
        // A cancelled task never reports, so the callback gets setLoading without a matching
        // result.
        if (isCancelled()) {
            return;
        }

        // Whatever the background step produced, the callback always receives a non-null list.
        if (categoryList == null) {
            // use not null for next steps
            productListLoadedCallback.onProductListLoaded(Collections.emptyList());
        } else {
            productListLoadedCallback.onProductListLoaded(categoryList);
        }
    }
}
