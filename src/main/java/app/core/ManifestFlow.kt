package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every list emitted by the upstream flow to a list of domain entries.
 */
internal class ManifestFlow(
    private val upstream: Flow<List<DimensionUpdate>>,
    private val owner: HtaccessRepositoryImpl,
) : Flow<List<Usage>> {
    override suspend fun collect(collector: FlowCollector<List<Usage>>) {
        upstream.collect(ManifestMapCollector(collector, owner))
    }

    class ManifestMapCollector(
        private val collector: FlowCollector<List<Usage>>,
        private val owner: HtaccessRepositoryImpl,
    ) : FlowCollector<List<DimensionUpdate>> {
        override suspend fun emit(value: List<DimensionUpdate>) {
            // The list is sized to the input count and keeps the input order, so an empty input
            // still emits an empty list.
            val entries: MutableList<Usage> = ArrayList<Usage>(value.size)
            for (record in value) {
                entries.add(owner.toDomain(record))
            }
            collector.emit(entries)
        }
    }
}
