/*
 * Submits a SEPA order for the signed-in user: process puts whichever of holder, IBAN and BIC are
 * non-null into a map, sends it under the session id, and resets the payment data afterwards in
 * every case.
 */
package app.core

import de.rendavia.mobileapi.exception.NotLoggedInException

internal class CiboSepaPaymentCreateUseCase(
    private val loginManager: SessionRepository,
    private val paymentDataManager: ViewModelHost,
    private val paymentFacadeApi: ApiService,
) : PaymentMethodInputProvider<SepaData, Unit> {

    override suspend fun process(data: SepaData) {
        try {
            val sessionId = loginManager.userIdLiveData.value
            // Throwing here still runs the finally block, so the payment data is reset even when
            // there is no session.
            if (sessionId == null) {
                throw NotLoggedInException()
            }
            val map = buildMap<String, String> {

                data.name?.let { put("holder", it) }

                data.iban?.let { put("iban", it) }
                data.bic?.let { put("bic", it) }
            }

            paymentFacadeApi.submitOrder(
                sessionId,
                "SEPA",
                map
            )

        } finally {
            paymentDataManager.reset()
        }
    }
}
