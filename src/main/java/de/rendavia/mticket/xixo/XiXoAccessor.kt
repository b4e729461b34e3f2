package de.rendavia.mticket.xixo

import android.view.ViewGroup
import android.view.ViewParent

import androidx.drawerlayout.widget.DrawerLayout

import de.rendavia.mticket.session.LoginCallback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Walks up the view tree, starting with [view] itself, to find the first [DrawerLayout].
 *
 * Returns `null` when there is none.
 */
internal fun findParentDrawer(view: ViewGroup): DrawerLayout? = generateSequence<ViewParent>(view) { it.parent }
    .firstNotNullOfOrNull { it as? DrawerLayout }

/**
 * Launch a suspending block inside the given [CoroutineScope] and report the
 * outcome back via [LoginCallback.onLoginSuccess] / [LoginCallback.onLoginError],
 * both called on [callbackDispatcher].
 */
fun LoginCallback.launchCoroutine(
    scope: CoroutineScope,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend () -> Unit
) {
    scope.launch {
        try {
            block()
            // An exception thrown by onLoginSuccess is caught below and also reported through
            // onLoginError.
            withContext(callbackDispatcher) { onLoginSuccess() }
        } catch (e: Throwable) {
            withContext(callbackDispatcher) { onLoginError(e) }
        }
    }
}
