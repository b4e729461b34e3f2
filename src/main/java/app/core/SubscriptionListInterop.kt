@file:JvmName("SubscriptionListInterop")

package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Java cannot name the mangled Compose members used by SubscriptionListKt (CircularProgressIndicator,
// ColorScheme.primary, Scaffold); it calls them through here.

@Composable
fun circularProgressIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier)
}

@Composable
fun colorSchemePrimary(): Long = MaterialTheme.colorScheme.primary.value.toLong()

@Composable
fun scaffold(content: @Composable (PaddingValues) -> Unit) {
    Scaffold(content = content)
}
