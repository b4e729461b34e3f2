/*
 * Builds the list of entries for a home-screen product widget, saves it to the "widgetitem" table
 * and tells any placed widgets to reload their list view. doWork first calls createItems, which
 * fills widgetItems from favorites and then top sellers, capped at maxItems, and keeps the loaded
 * source lists in favorites and topSellers. Each later step, from filtering to saving, looks up an
 * entry's product through getTicketForItem, so it depends on those lists being filled first. The
 * companion enqueues this work as unique work, so only one run is queued at a time.
 */
package de.rendavia.mticket.services.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import app.core.ActionResult
import app.core.BaseFavorite
import app.core.Product
import app.core.CategoryIdentifier
import app.core.EntityLists
import app.core.FavoriteRepository
import app.core.ItemRepository3
import app.core.JsonSupport
import app.core.Logger2
import app.core.PreferenceKey
import app.core.PreferencesHelper
import app.core.ProductRepositoryWrapperImpl
import app.core.ProductSummary
import app.core.ServiceLocator
import app.core.BackendRegistry
import app.core.SharedPrefsWrapper
import app.core.WidgetItem
import app.core.TicketTree
import app.core.TopSellerItem
import app.core.WidgetItemTable
import javax.inject.Inject

class ProductsWidgetUpdateWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Upper bound on widget entries; createItems stops adding favorites or top sellers once
     * itemCount reaches it.
     */
    @JvmField
    val maxItems = 10

    /**
     * Assigned at the start of doWork, so it must not be touched before doWork runs.
     */
    lateinit var mItemPeer: WidgetItemTable

    @Inject
    lateinit var sharedPrefs: SharedPrefsWrapper

    @Inject
    lateinit var mFavoriteRepository: FavoriteRepository

    @Inject
    lateinit var mTopSellerRepository: ItemRepository3

    /**
     * Entries in display order; each entry's position is the itemCount value it was created with.
     */
    @JvmField
    val widgetItems = ArrayList<WidgetItem>()
    @JvmField
    var itemCount = 0

    /**
     * Source lists kept by createItems so getTicketForItem can match entries back to their product
     * data by id.
     */
    private var favorites: List<BaseFavorite> = ArrayList()
    private val topSellers: ArrayList<TopSellerItem> = ArrayList()

    override suspend fun doWork(): Result {
        val appContext = applicationContext
        // Injection must come before any use of the lateinit repositories and sharedPrefs below.
        ServiceLocator.get(appContext).inject(this)
        Logger2.level
        mItemPeer = WidgetItemTable(appContext)

        // Records the uptime of this run in preferences before any items are built.
        sharedPrefs.putLong2(PreferenceKey.WIDGET_UPDATE_UPTIME, SystemClock.uptimeMillis())

        createItems()

        // If we found no items, just clear the table and return
        if (widgetItems.isEmpty()) {
            // With nothing to show, old rows are still removed so the widget doesn't keep stale
            // entries.
            mItemPeer.helper.writableDatabase.let { db ->
                db.beginTransaction()
                try {
                    db.delete("widgetitem", null, null)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            ProductsWidget.ACTION_UPDATE_WIDGET.let { action ->
                AppWidgetManager.getInstance(appContext).let { manager ->
                    manager.getAppWidgetIds(ComponentName(appContext, ProductsWidget::class.java)).let {
                        if (it.isNotEmpty()) {
                            manager.notifyAppWidgetViewDataChanged(it, R.id.tickeos_listview)
                        }
                    }
                }
            }
            return Result.success()
        }

        // Drops entries whose product can't be resolved, except type 1. After removeAt the index
        // is stepped back so the entry that moved into this slot is checked too. For example, with
        // entries [fav A (no data), fav B], A is removed, idx goes 0 → -1 → 0, and B is then
        // checked.
        var idx = 0
        while (idx < widgetItems.size) {
            val tdata = getTicketForItem(idx)
            if ((tdata == null) && (widgetItems[idx].type != 1)) {
                widgetItems.removeAt(idx)
                idx--
            }
            idx++
        }

        mItemPeer.helper.writableDatabase.let { db ->
            db.beginTransaction()
            try {
                // The delete and all inserts share one transaction: if an insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls everything back,
                // leaving the old rows.
                db.delete("widgetitem", StringBuilder().toString(), null)
                val values = ContentValues()
                for (item in widgetItems) {
                    values.clear()
                    mItemPeer.fillValues(values, item)
                    // The row id returned by insert is stored on the item, so the later saveItem
                    // call can refer to this row.
                    mItemPeer.setId(db.insert("widgetitem", null, values), item)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        // Second pass over the filtered list stores each entry's product as JSON. A price is set
        // only when a product was found and it has a price.
        for (i in widgetItems.indices) {
            val item = widgetItems[i]
            val ticketData = getTicketForItem(i)
            item.setData(JsonSupport.gson.toJson(ticketData, Product::class.java))
            if (ticketData != null && ticketData.getPrice() != null) item.setPrice(ticketData.getPrice().toString())
            mItemPeer.saveItem(item)
        }

        ProductsWidget.ACTION_UPDATE_WIDGET.let { action ->
            AppWidgetManager.getInstance(appContext).let { manager ->
                manager.getAppWidgetIds(ComponentName(appContext, ProductsWidget::class.java)).let {
                    if (it.isNotEmpty()) {
                        manager.notifyAppWidgetViewDataChanged(it, R.id.tickeos_listview)
                    }
                }
            }
        }

        return Result.success()
    }

    /**
     * Favorites are added only if the backend supports product favourites, and top sellers only if
     * the backend has personal top sellers. A category-based request is made only when neither
     * source added an entry.
     */
    private suspend fun createItems() {

        itemCount = 0
        // Stays true while neither favorites nor top sellers have been added
        var noItemsAdded = true

        val payToFavorite = BackendRegistry.getCurrentBackend().hasProductFavourites()
        val favorites = mFavoriteRepository.getAll() as List<BaseFavorite>

        if (payToFavorite) {
            for (favorite in favorites) {
                val productSummary = ProductSummary.fromJson(favorite)
                val description = productSummary?.toSummaryString()
                // type 2: favorite
                widgetItems.add(
                    WidgetItem(
                        -1L,
                        itemCount,
                        0,
                        2,
                        favorite.getFavoriteId().toString(),
                        null,
                        favorite.getFavoriteName(),
                        description,
                    )
                )
                noItemsAdded = false

                // The count is pre-incremented, so the tenth favorite is added and then the loop
                // stops; top sellers are skipped because itemCount is no longer below maxItems.
                if (++itemCount >= maxItems) break
            }
        }

        if (itemCount < maxItems && BackendRegistry.getCurrentBackend().hasPersonalTopseller()) {

            val topSellers = mTopSellerRepository.loadItems()

            dbCreate@ for (topSeller in topSellers) {
                val tseagid = topSeller.getId()
                // type 3: top seller
                widgetItems.add(
                    WidgetItem(
                        -1L,
                        itemCount,
                        0,
                        3,
                        tseagid.toString(),
                        null,
                        topSeller.getName(),
                        topSeller.getDescription(),
                    )
                )
                // The limit check comes before noItemsAdded is cleared. The full loaded list is
                // still kept in topSellers, including entries past the limit.
                if (++itemCount >= maxItems) break@dbCreate
                noItemsAdded = false
            }
            this.topSellers.addAll(topSellers)
        }

        // Fallback: the category tree stored in preferences is parsed, and product ids under the
        // "topseller"/"tickeos" category are passed to updateProducts along with
        // TopSellersHandler(this). If the tree parses to null, an empty list is passed instead.
        if (itemCount < maxItems && noItemsAdded) {
            val productRepository = ProductRepositoryWrapperImpl(applicationContext)
            val tree = JsonSupport.gson.fromJson(
                PreferencesHelper.getString2(applicationContext, PreferenceKey.CATEGORIES_TREE, ""),
                EntityLists::class.java
            )
            productRepository.updateProducts(
                if (tree == null) {
                    ArrayList<ActionResult>()
                } else {
                    val topSellerCategoryPath = CategoryIdentifier("topseller", "tickeos")
                    TicketTree.collectIds(
                        TicketTree.findChildren(
                            tree.second,
                            topSellerCategoryPath
                        )
                    ) as ArrayList<ActionResult>
                },
                TopSellersHandler(this)
            )
        }

        // Stored even when favorites were not added as entries, because getTicketForItem reads
        // this field.
        this.favorites = favorites
    }

    /**
     * Type 2 entries are matched to favorites by favoriteId and type 3 entries to top sellers by
     * topSellerId. The loop doesn't stop early, so with duplicate ids the last match wins. Any
     * other type, or an entry with no match, yields null.
     */
    private fun getTicketForItem(idx: Int): Product? {
        val item = widgetItems[idx]
        var ticketData: Product? = null
        if (item.type == 2) {
            for (favorite in favorites) {
                if (favorite.getFavoriteId().toLong() == item.favoriteId) {
                    ticketData = favorite.getTicketData()
                }
            }
        } else if (item.type == 3) {
            for (topSeller in topSellers) {
                if (topSeller.getId() == item.topSellerId) {
                    ticketData = topSeller.getTicketAction()?.getCartProduct()
                }
            }
        }

        return ticketData
    }

    companion object UpdateScheduler {

        /**
         * Both strings are prefixed with this worker's fully qualified class name.
         */
        val STATE_CHANGE_ACTION: String = ProductsWidgetUpdateWorker::class.java.getName() + ".STATE_CHANGE"
        val WIDGET_TYPE_KEY: String = ProductsWidgetUpdateWorker::class.java.getName() + ".WIDGET_TYPE"
        fun enqueue(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequest.Builder(ProductsWidgetUpdateWorker::class.java)
                .build()
            // Uses the class name as the unique work name with KEEP, so if work under that name is
            // still pending or running, this new request is dropped.
            workManager.enqueueUniqueWork(ProductsWidgetUpdateWorker::class.java.getName(), ExistingWorkPolicy.KEEP, workRequest)
        }
    }
}
