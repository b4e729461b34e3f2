/*
 * Adapts a stream of bitmap resources into barcode states. Collecting this flow collects the
 * upstream through a collector that copies each resource's data and error into a Barcode and emits
 * it downstream, so success, loading and error states all arrive.
 */
package app.core

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedEntitlementFlow(
    private val upstream: Flow<Resource<Bitmap>>,
) : Flow<EntitlementCodeBitmap.Barcode> {
    override suspend fun collect(collector: FlowCollector<EntitlementCodeBitmap.Barcode>) {
        upstream.collect(ImageMappingCollector(collector))
    }

    private class ImageMappingCollector<T>(
        private val downstream: FlowCollector<EntitlementCodeBitmap.Barcode>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast matches the constructor, whose upstream is always a Flow of
            // Resource<Bitmap>.
            @Suppress("UNCHECKED_CAST")
            val resource = value as Resource<Bitmap>

            // Error resources are passed on too, so downstream sees the failure in the error field.
            downstream.emit(
                EntitlementCodeBitmap.Barcode(resource.data, resource.error),
            )
        }
    }
}
