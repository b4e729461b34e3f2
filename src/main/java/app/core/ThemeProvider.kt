package app.core

import androidx.compose.runtime.Composable

/**
 * Wraps composable content in the app's theme.
 */
interface ThemeProvider {
    @Composable
    fun compose(content: @Composable () -> Unit)
}
