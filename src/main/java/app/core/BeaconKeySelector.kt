/*
 * Groups scan events by their beacon key, so Grouping operations such as aggregate can combine
 * events per beacon.
 */
package app.core

class BeaconKeySelector(
    private val iterable: Iterable<ScanEvent>,
) : kotlin.collections.Grouping<ScanEvent, BeaconKey> {
    override fun keyOf(element: ScanEvent): BeaconKey {
        return element.toBeaconKey()
    }

    override fun sourceIterator(): Iterator<ScanEvent> {
        return iterable.iterator()
    }


}
