/*
 * Exposes the data source's config as mapped options and saves option changes back through it.
 */
package app.core

class JourneyOptionsMapper(private val dataSource: AsyncDataSource<ConfigMap>) {

    val mappedFlow: MappedOptionsFlow = MappedOptionsFlow(dataSource.data)

    suspend fun updateOptions(params: Map<String, OptionValue>) {
        dataSource.updateWith(SaveJourneyOptionsContinuation(params, this, null))
    }
}
