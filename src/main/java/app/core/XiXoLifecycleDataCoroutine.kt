/*
 * Loads travel permission and check-in information from the xiXoService, but only when the state
 * is ACTIVE. Any other state gives a pair of nulls without calling the service. For ACTIVE, both
 * requests start concurrently inside one coroutineScope, and the pair is built once both finish.
 * Each listener-based service request becomes a suspend call through suspendCoroutine, and the
 * listener resumes its continuation.
 */
package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class XiXoLifecycleDataCoroutine(private val xiXoTicketUseCases: XiXoTicketUseCases) {

    suspend fun run(state: StateType): kotlin.Pair<TravelPermission?, CheckInInformation?> = when (state) {
        StateType.ACTIVE -> {
            XiXoLifecycleDataLoadCoroutine(xiXoTicketUseCases).load()
        }
        else -> kotlin.Pair(null, null)
    }

    class XiXoLifecycleDataLoadCoroutine(private val xiXoTicketUseCases: XiXoTicketUseCases) {

        suspend fun load(): kotlin.Pair<TravelPermission?, CheckInInformation?> = coroutineScope {
            val travelPermission = async { TravelPermissionCoroutine(xiXoTicketUseCases).fetch() }
            val checkInInformation = async { CheckInInformationCoroutine(xiXoTicketUseCases).fetch() }
            // Awaiting in this order still lets both requests run in parallel; if either fetch
            // throws, the scope cancels the other.
            kotlin.Pair<TravelPermission?, CheckInInformation?>(
                travelPermission.await(),
                checkInInformation.await(),
            )
        }

        class TravelPermissionCoroutine(private val xiXoTicketUseCases: XiXoTicketUseCases) {

            /**
             * The coroutine stays suspended until the service calls one of the callback methods.
             */
            suspend fun fetch(): TravelPermission? = suspendCoroutine {
                xiXoTicketUseCases.xiXoService.requestTravelPermission(
                    TravelPermissionCallback(it),
                )
            }

            class TravelPermissionCallback(
                private val continuation: Continuation<TravelPermission?>,
            ) : TravelPermissionListener {

                override fun onError(tr: Throwable) {
                    // Errors resume with null instead of throwing, so a failed travel permission
                    // request still produces a pair.
                    continuation.resume(null)
                }

                override fun onSuccess(tp: TravelPermission) {
                    continuation.resume(tp)
                }
            }
        }

        class CheckInInformationCoroutine(private val xiXoTicketUseCases: XiXoTicketUseCases) {

            suspend fun fetch(): CheckInInformation? = suspendCoroutine {
                xiXoTicketUseCases.xiXoService.requestCheckInInformation(
                    CheckInInformationCallback(it),
                )
            }

            class CheckInInformationCallback(
                private val continuation: Continuation<CheckInInformation?>,
            ) : CheckInInformationListener {

                override fun onCheckInInformation(checkInInformation: List<CheckInInformation>) {
                    // Only the first entry is kept, and an empty list gives null.
                    continuation.resume(checkInInformation.firstOrNull())
                }
            }
        }
    }
}
