package app.core

import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The shop's category tree as the manifest sync stores it, as catalog entries; read again whenever
 * the stored tree changes. No stored tree gives an empty list.
 */
class CategoryTreeProvider(
    sharedPrefsWrapper: SharedPrefsWrapper,
    coDispatchers: CoDispatchers,
) : ItemsProvider {

    private val items: Flow<List<Marker57>> =
        sharedPrefsWrapper.stringPreferenceAsFlow(PreferenceKey.CATEGORIES_TREE, "")
            .map { json ->
                if (json.isNullOrEmpty()) emptyList()
                else JsonMapperHolder.json.decodeFromString<List<TreeNodeDto>>(json).map(TreeNodeMapper::map)
            }
            .flowOn(coDispatchers.default)

    override fun getItems(): Flow<List<Marker57>> = items
}
