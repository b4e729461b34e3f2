/*
 * Suspending extension that passes the given credits straight to the repository's insertAll.
 */
package app.core

suspend fun CreditRepository.insertAllBlocking(credits: ArrayList<Category>) {
    insertAll(credits)
}
