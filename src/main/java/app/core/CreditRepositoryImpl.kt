package app.core

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The customer's credits over the stored credit table: load empties it (at logout, and before a
 * purchase's answer is stored), upload stores the answered credits, getCreditInfos hands them out.
 */
class CreditRepositoryImpl(
    private val creditDao: CreditRepository,
    private val coDispatchers: CoDispatchers,
) : DataSource {

    override suspend fun load() {
        creditDao.clear()
    }

    override suspend fun upload(data: List<CreditDto>) {
        creditDao.insertAll(CreditMapper.toEntities(data))
    }

    override fun getDispatcher(): CoroutineDispatcher = coDispatchers.io

    override fun getCreditInfos(): Flow<List<Category>> = creditDao.getAll().map { credits ->
        credits.map {
            Category(it.id, GsonUtils.getGson().fromJson(it.productIdentifier, ActionResult::class.java), it.name,
                it.description, it.creditText)
        }
    }
}
