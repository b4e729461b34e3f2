/*
 * Resolves a Compose font request to an Android Typeface through the cache's resolver, returning
 * loaded fonts directly and registering unfinished loads as the cache's new pending entry.
 */
package app.core

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class TypefaceResolver(private val cache: FontFamilyCache) :
    (FontFamily?, FontWeight, FontStyle2, FontSynthesis) -> Typeface {
    override fun invoke(
        family: FontFamily?,
        fontWeight: FontWeight,
        style: FontStyle2,
        synthesis: FontSynthesis
    ): Typeface {
        val loadResult = cache.resolver.resolve(
            family, fontWeight, style.value, synthesis.value
        )

        return if (loadResult is FontLoadResult.Loaded) {
            loadResult.value as Typeface
        } else {
            // The new PendingTypeface receives the previous pending value, then replaces it in the
            // cache.
            val newPending = PendingTypeface(loadResult, cache.pending)
            cache.pending = newPending
            newPending.value as Typeface
        }
    }
}
