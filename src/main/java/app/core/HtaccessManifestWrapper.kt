/*
 * Looks up the entries matching a host and realm through the repository on the io dispatcher, then
 * hands the resulting list to the listener on the main dispatcher.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtaccessManifestWrapper {
    /**
     * Both lateinit fields must be assigned before the first call, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coDispatchers: CoDispatchers
    lateinit var htaccessRepository: HtaccessRepository

    fun getAllWithMatchingHostAndRealm(listener: ListConsumer, host: String, realm: String) {
        CoroutineScope(coDispatchers.io).launch {
            val list = htaccessRepository.getAllWithMatchingHostAndRealm(host, realm)
            // Deliver the result to the listener on the other dispatcher
            withContext(coDispatchers.main) {
                listener.accept(list)
            }
        }
    }
}
