/*
 * Declares an abstract coroutine-based store for stop-area data, whose default saveFrom replaces
 * all contents by clearing and then saving the given items.
 */
package app.core

abstract class CustomerDataStore2 {
    abstract suspend fun save(items: Iterable<StopAreaDto>)

    abstract suspend fun count(): Long

    abstract suspend fun getAllCustomers(): List<StopArea>

    abstract suspend fun getContacts(id: String): List<StopAreaEntity>

    abstract suspend fun getCustomer(id: String): StopArea

    abstract suspend fun clear()

    /**
     * Precondition: items must iterate StopAreaDto elements, since this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun saveFrom(items: IterableWrapper) {
        saveAll(this, items as Iterable<StopAreaDto>)
    }

    open suspend fun execute(block: suspend () -> Unit) {
        block()
    }

    abstract suspend fun getVersion(): String

    companion object {
        /**
         * Clearing before saving leaves the store holding only items afterwards, so an empty items
         * leaves it empty.
         */
        suspend fun saveAll(store: CustomerDataStore2, items: Iterable<StopAreaDto>) {
            store.clear()
            store.save(items)
        }
    }
}
