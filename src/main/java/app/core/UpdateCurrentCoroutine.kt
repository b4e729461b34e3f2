/*
 * Refreshes the repository's current optimize result. After the earlier update job ends, it marks
 * the state loading with the old data, then fetches and saves the new result. On the main thread
 * it publishes either success or an error that keeps the old data.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class UpdateCurrentCoroutine(
  private val updateJob: Job?,
  private val repository: OptimizeResultsRepositoryImpl,
  ) {

  suspend fun run() {
    updateJob?.join()
    withContext(Dispatchers.Main) {
      repository.currentState.value = Resource.loading(repository.currentState.value.data)
    }
    val result = repository.runCatching {
      val current = dataSource.fetchCurrent()
      // Waits for any pending update before saving, so this string is written after it.
      pendingUpdate?.join()
      saveString("current_optimized_result", json.encodeToString(OptimizeResult.serializer(), current))
      current
    }
    withContext(Dispatchers.Main) {
      repository.currentState.value = result.fold(
        onSuccess = { Resource.Success(it) },
        onFailure = { Resource.error(repository.currentState.value.data, it) },
      )
    }
  }
}
