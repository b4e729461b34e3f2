/*
 * Loads the cached product category tree off the main thread. The background step reads a JSON
 * string from shared preferences under the categories-tree key, parses it as a product endpoint
 * response and takes its category tree. The main-thread step then hands that list to the callback.
 * The context is held only weakly, and a cancelled task never calls the callback.
 */
package de.rendavia.mticket.model.product.category_tree;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryTreeAsyncTask extends AsyncTask<Void, Void, List<TreeNode>> {
    private static final String TAG = "CategoryTreeAsyncTask";

    /**
     * Held strongly until the task ends, so the callback's owner stays reachable while loading.
     */
    private CategoryTreeCallback categoryTreeCallback;
    private WeakReference<Context> applicationContext;

    public CategoryTreeAsyncTask(CategoryTreeCallback categoryTreeCallback, Context context) {
        this.categoryTreeCallback = categoryTreeCallback;
        applicationContext = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        // NOP
    }

    @Override
    protected List<TreeNode> doInBackground(Void... voids) {
        // A task cancelled before it starts returns an empty list without reading preferences.
        if (isCancelled()) {
            return new ArrayList<>();
        }
        Thread.currentThread().setName(TAG);

        return getCategories();
    }

    @Override
    protected void onPostExecute(List<TreeNode> treeNodes) {
        if (isCancelled()) {
            return;
        }

        // A null tree is replaced by an empty list, so the callback never receives null.
        if (treeNodes == null) {
            categoryTreeCallback.onCategoryLoadedFromSharedPrefs(Collections.emptyList());
        } else {
            categoryTreeCallback.onCategoryLoadedFromSharedPrefs(treeNodes);
        }
    }

    private List<TreeNode> getCategories() {
        Context appContext = applicationContext.get();
        String jsonFromSharedPref = SharedPrefs.readString(appContext, MobileShopPrefKey.CATEGORIES_TREE, "");
        // A missing preference reads as the default passed above and yields an empty list without
        // parsing.
        if (jsonFromSharedPref.equals("")) {
            return new ArrayList<>();
        }
        return GsonUtils.getGson().fromJson(jsonFromSharedPref, ProductEndpointResponse.class)
                         .getCategoryTree();
    }
}
