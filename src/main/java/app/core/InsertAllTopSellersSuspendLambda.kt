/*
 * Inserts the given top seller items through the wrapper's repository when invoked as a suspend
 * call.
 */
package app.core

internal class InsertAllTopSellersSuspendLambda(
        private val wrapper: TopSellerRepositoryWrapperImpl,
        private val items: List<TopSellerItem>
) {
    suspend operator fun invoke() {
        wrapper.topSellerRepository.insertItems(items)
    }
}
