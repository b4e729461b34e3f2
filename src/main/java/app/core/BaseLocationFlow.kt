package app.core

import com.google.gson.JsonObject
import de.rendavia.mticket.common.GsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored location history as LocationRepositoryImpl hands it out: each list of the table's rows re-emitted as
 * location models, order kept, the row's time as the model's timestamp.
 */
class BaseLocationFlow(
    private val source: Flow<List<LocationEntity>>,
    private val repository: LocationRepositoryImpl
) : Flow<List<@JvmSuppressWildcards LocationModel>> {

    override suspend fun collect(collector: FlowCollector<List<LocationModel>>) {
        source.collect { list -> collector.emit(list.map { toModel(it) }) }
    }

    private fun toModel(entity: LocationEntity): LocationModel {
        // the model's JSON names, as the location search answers them
        val json = JsonObject()
        json.addProperty("id", entity.id)
        json.addProperty("type", entity.type)
        json.addProperty("name", entity.name)
        json.addProperty("region", entity.region)
        json.addProperty("complete_name", entity.completeName)
        json.addProperty("lat", entity.lat)
        json.addProperty("lon", entity.lon)
        val model = GsonUtils.getGson().fromJson(json, LocationModel::class.java)
        model.timestamp = entity.time
        return model
    }
}
