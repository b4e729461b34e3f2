/*
 * Exposes the stored category tree preference as a flow of parsed category lists.
 */
package de.rendavia.mticket.buyticket.category

import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CategoryRepositoryImpl(
    sharedPrefsWrapper: SharedPrefsWrapper,
    coDispatchers: CoDispatchers
) : CategoryRepository {

    /**
     * The flow is built once per repository. A missing preference defaults to an empty string,
     * which yields an empty list. flowOn moves both the preference reads and the JSON parsing onto
     * the default dispatcher.
     */
    private val categoryListFlow: Flow<List<TreeNode>> =
        sharedPrefsWrapper.stringPreferenceAsFlow(MobileShopPrefKey.CATEGORIES_TREE, "")
            .let(::CategoryListFlow)
            .flowOn(coDispatchers.default)

    override fun getCategoryList(): Flow<List<TreeNode>> = categoryListFlow
}
