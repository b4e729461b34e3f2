package app.core

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The browser login of AuthFragment: its presenter (kept in the fragment's saved state) gives the
 * browser URI and takes the redirect back; the login is finished once it is complete or canceled.
 */
internal class AuthViewModel(
    handle: SavedStateHandle,
    presenterFactory: AuthorizationPresenterImpl.Factory,
) : ViewModel() {

    private val presenter = presenterFactory.create(handle, viewModelScope)

    val authHandler: AuthorizationPresenter = presenter

    val finished: Flow<Boolean> = presenter.state.map {
        it == AuthorizationPresenter.Status.Complete || it == AuthorizationPresenter.Status.Canceled
    }

    /** The redirect URI the browser came back with; null when the user left the browser. */
    suspend fun handleBrowserResult(uri: Uri?) {
        authHandler.onOAuthResult(uri)
    }

    suspend fun retryLoginConfirm() {
        authHandler.retryLoginConfirm()
    }
}
