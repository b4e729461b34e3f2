package app.core

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow

/** Runs the browser-based OAuth login: start URI out, redirect result in, then login confirmation. */
interface AuthorizationPresenter {

    enum class Status {
        Idle,
        Starting,
        Started,
        Canceled,
        Failed,
        Complete,
    }

    fun getResult(): StateFlow<ConsumableEvent<Throwable>>

    fun getStartUri(): StateFlow<ConsumableEvent<Uri>>

    suspend fun onOAuthResult(uri: Uri?)

    fun start()

    fun cancel()

    suspend fun retryLoginConfirm()

    fun resume()
}
