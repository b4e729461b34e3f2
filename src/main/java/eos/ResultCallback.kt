package eos

/** The outcome of a check-in, check-out or sync request. */
interface ResultCallback {
    fun onError(tr: Throwable)

    fun onSuccess()
}
