package eos

import app.core.StoreOperations

/** The outcome of a check-in, check-out or sync request, as the check-in service reports it. */
interface ResultCallback : StoreOperations {
    override fun onError(tr: Throwable)

    fun onSuccess()

    override fun onComplete() = onSuccess()
}
