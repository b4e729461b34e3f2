/*
 * Drives a product list screen that walks down a category tree. Each chosen category is pushed
 * onto a path, and its last entry becomes rootCategory, whose setter re-emits into a trigger flow
 * and refreshes the headline. The trigger is combined with the use case's filled tree. In season
 * context the tree is instead rebuilt from saved season JSON and products, and the result narrows
 * to the chosen category's level when that category exists. Navigation and season state are
 * mirrored into SavedStateHandle so they survive recreation.
 */
package de.rendavia.mticket.buyticket.productlist

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener
import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.product.category_tree.app_models.Category
import de.rendavia.mticket.viewmodels.SavedStateViewModelFactory
import eos.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class ProductListViewModel(
    private val fillCategoryTreeWithProductsUseCase: FillCategoryTreeWithProductsUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    interface Factory : SavedStateViewModelFactory<ProductListViewModel>

    data class Headline(
        val categoryTitle: String = "",
        @StringRes val headlineResource: Int
    )

    companion object {
        private const val SEASON_CONTEXT_KEY = "SEASON_CONTEXT"
        private const val CATEGORY_PATH_KEY = "CATEGORY_PATH"
        private const val ROOT_CATEGORY_KEY = "ROOT_CATEGORY"
        private const val SEASON_CATEGORY_TREE_KEY = "SEASON_CATEGORY_TREE"
        private const val SEASON_PRODUCTS_KEY = "SEASON_PRODUCTS"
    }

    /**
     * Read once from the handle at construction; the setter writes every change back.
     */
    var isSeasonContext: Boolean = savedStateHandle[SEASON_CONTEXT_KEY] ?: false
        set(value) {
            field = value
            savedStateHandle[SEASON_CONTEXT_KEY] = value
        }

    private val _headline = MutableLiveData<Headline>()
    val headline: LiveData<Headline> = _headline

    private val _syncing = MutableLiveData<Boolean>()
    val syncing: LiveData<Boolean> = _syncing

    /**
     * One replay slot with DROP_OLDEST makes tryEmit always succeed, keeping only the latest
     * selection, so combine sees it even when it was emitted before collection began.
     */
    private val trigger = MutableSharedFlow<Category?>(1, 0, BufferOverflow.DROP_OLDEST)
    private var categoryPath: ArrayList<Category> = savedStateHandle[CATEGORY_PATH_KEY] ?: arrayListOf()
        set(value) {
            field = value
            savedStateHandle[CATEGORY_PATH_KEY] = value
        }

    private val _isItemAnimationReversed = MutableLiveData<Boolean>()
    val isItemAnimationReversed: LiveData<Boolean> = _isItemAnimationReversed

    var rootCategory: Category? = savedStateHandle[ROOT_CATEGORY_KEY]
        set(value) {
            field = value
            savedStateHandle[ROOT_CATEGORY_KEY] = value
            trigger.tryEmit(value)
            updateHeadline()
        }

    private var _seasonCategoryJsonArray: String =
        savedStateHandle[SEASON_CATEGORY_TREE_KEY] ?: ""
        set(value) {
            field = value
            savedStateHandle[SEASON_CATEGORY_TREE_KEY] = value
        }

    private var _seasonProducts: ArrayList<BaseProduct> = savedStateHandle[SEASON_PRODUCTS_KEY] ?: arrayListOf()
        set(value) {
            field = value
            savedStateHandle[SEASON_PRODUCTS_KEY] = value
        }

    private val _categoryFlow = combine(
        trigger,
        fillCategoryTreeWithProductsUseCase.getFilledCategoryTree(),
    ) { category: Category?, readyCategoryTree: List<TreeNode> ->
        val readyFilledCategoryTree = if (isSeasonContext) {
            fillCategoryTreeWithProductsUseCase.fillCategoryTree(
                _seasonCategoryJsonArray,
                _seasonProducts
            )
        } else {
            readyCategoryTree
        }
        // If the selected identifier is missing from the tree, for example after the products
        // changed, the whole tree is shown instead of an empty level.
        if (category != null && CategoryTreeHelper.hasCategory(readyFilledCategoryTree, category.identifier)) {
            CategoryTreeHelper.getTreeLevel(readyFilledCategoryTree, category.identifier)
        } else {
            readyFilledCategoryTree
        }
    }

    val categoryFlow: LiveData<List<TreeNode>> = _categoryFlow.asLiveData()

    @VisibleForTesting
    val productSyncListener = object : TickeosLibraryProductSyncEventListener {
        override fun onProductSyncFailed(error: Int) {
            _syncing.postValue(false)
        }

        override fun onProductSyncFinished() {
            _syncing.postValue(false)
        }
    }

    init {
        TickeosLibraryInternal.addProductSyncEventListener(productSyncListener)
        // The initializer value of rootCategory does not run its setter, so the restored selection
        // is emitted here to prime combine.
        trigger.tryEmit(rootCategory)
        updateHeadline()
    }

    override fun onCleared() {
        TickeosLibraryInternal.removeProductSyncEventListener(productSyncListener)
    }

    /**
     * A selected category gives its name as the title with resource 0. At the top level the title
     * stays empty, and the resource depends on isSeasonContext. postValue lets this run off the
     * main thread.
     */
    private fun updateHeadline() {
        val category = rootCategory
        when {
            category == null -> {
                if (isSeasonContext) {
                    _headline.postValue(
                        Headline(
                            headlineResource = R.string.eos_ms_headline_season_ticket_management_add
                        )
                    )
                } else {
                    _headline.postValue(
                        Headline(
                            headlineResource = R.string.eos_ms_headline_tickets
                        )
                    )
                }
            }
            else -> {
                _headline.postValue(
                    Headline(
                        categoryTitle = category.name ?: "",
                        headlineResource = 0
                    )
                )
            }
        }
    }

    fun addCategoryToPath(category: Category) {
        categoryPath.add(category)
        // The list is changed in place, which bypasses its setter, so it is written to the handle
        // explicitly.
        savedStateHandle[CATEGORY_PATH_KEY] = categoryPath
        rootCategory = category
    }

    fun isSyncing(sync: Boolean) {
        _syncing.postValue(sync)
    }

    /**
     * Dropping the last entry and taking the new last one moves up a level. Removing the only
     * entry yields null, the top level. With an empty path it resets to top and returns false.
     */
    fun removeFromCategoryPath(): Boolean {
        return if (categoryPath.isEmpty()) {
            rootCategory = null
            false
        } else {
            categoryPath.removeAt(categoryPath.lastIndex)
            rootCategory = categoryPath.lastOrNull()
            true
        }
    }

    fun reverseItemAnimation(reverse: Boolean) {
        // setValue rather than postValue, so this must be called on the main thread.
        _isItemAnimationReversed.value = reverse
    }

    /**
     * Setting rootCategory after this call triggers the first emission that uses the season tree;
     * both data fields persist through their setters.
     */
    fun setSeasonTicketData(seasonCategoryJsonArray: String, seasonProducts: ArrayList<BaseProduct>) {
        isSeasonContext = true
        _seasonCategoryJsonArray = seasonCategoryJsonArray
        _seasonProducts = seasonProducts
    }
}
