/*
 * Adapts a timeout in milliseconds to the user's accessibility settings, using the system
 * AccessibilityManager that is fetched once when the provider is constructed.
 */
package app.core

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeoutProvider(context: Context) : TimeoutProvider {
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun getRecommendedTimeoutMillis(originalTimeout: Long, hasInteractive: Boolean): Long =
        if (originalTimeout >= Int.MAX_VALUE) {
            originalTimeout
        } else {
            val uiContentFlags =
                AccessibilityManager.FLAG_CONTENT_ICONS or
                        AccessibilityManager.FLAG_CONTENT_TEXT or
                        if (hasInteractive) AccessibilityManager.FLAG_CONTENT_CONTROLS else 0
            // From Android Q on, the system recommendation is used, and an Int.MAX_VALUE result is
            // mapped to Long.MAX_VALUE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AccessibilityCompat.getRecommendedTimeoutMillis(
                    accessibilityManager,
                    originalTimeout = originalTimeout.toInt(),
                    uiContentFlags
                ).takeIf { it != Int.MAX_VALUE }?.toLong() ?: Long.MAX_VALUE
            } else {
                when {
                    // Before Q, only touch exploration combined with interactive content changes
                    // the timeout, raising it to Long.MAX_VALUE.
                    accessibilityManager.isTouchExplorationEnabled && hasInteractive -> Long.MAX_VALUE

                    else -> originalTimeout
                }
            }
        }
}
