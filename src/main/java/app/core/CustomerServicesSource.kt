/*
 * Turns a counter into a stream of the customer's services. Each new counter value makes
 * transformLatest cancel any load still running and start a fresh one. A load first emits loading,
 * then fetches and maps the DTOs, then emits success or error. reset only bumps the counter.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.Serializable

/**
 * The signed-in customer's services from the mobile API (`customer/v2/{id}/services`): loading,
 * then the services or the error; [reset] loads them again.
 */
internal class CustomerServicesSource(
    private val client: HttpClient,
    private val loginManager: LoginManagerImpl,
) : ScreenDataSource {

    /**
     * Only serviceIdentifier must be present in the JSON; the other fields fall back to null.
     */
    @Serializable
    private class ServiceDto(
        val type: String? = null,
        val serviceIdentifier: String,
        val displayName: String? = null,
        val status: String? = null,
    )

    /**
     * Starts at 0 so a collector gets a first load at once. A StateFlow emits only changed values,
     * so every reset has to change it.
     */
    private val loads = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getState(): Flow<Resource<List<ServiceDescription>>> = loads.transformLatest {
        emit(Resource.loading())
        val result = try {
            val services: List<ServiceDto> = client.get("customer/v2/${loginManager.userIdLiveData.value}/services").body()
            Resource.success(services.map { ServiceDescription(it.type, it.serviceIdentifier, it.displayName, it.status) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, such as an HTTP or parsing error, ends the load as an error
            // resource carrying the exception.
            Resource.error(null, e)
        }
        emit(result)
    }

    override fun reset() {
        loads.value++
    }
}
