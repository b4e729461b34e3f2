/*
 * Asks the repository to fetch configuration, using the refresh flag fixed at construction.
 */
package app.core

class FetchLatestConfiguration(
  private val repository: AppConfig,
  private val forceRefresh: Boolean) {

  suspend operator fun invoke() {
    repository.fetch(forceRefresh)
  }

}
