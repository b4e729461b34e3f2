/*
 * Turns a flow of stored favorite entity lists into a flow of favorite lists, converting each
 * element with FavoriteRepository.toFavorite.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListFlow(
 private val upstream: Flow<List<BaseFavoriteEntity>>,
 private val favoriteMapper: FavoriteRepository
) : Flow<List<BaseFavorite>> {

 override suspend fun collect(collector: FlowCollector<List<BaseFavorite>>) {
  upstream.collect {
   // Each upstream list gives one downstream list in the same order, and an empty list stays
   // empty.
   collector.emit(it.map { entity ->
    FavoriteRepository.toFavorite(entity)
   })
  }
 }
}
