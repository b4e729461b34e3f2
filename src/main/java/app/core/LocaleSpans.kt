/*
 * Converts a Compose locale list into an Android LocaleList, either wrapped in a LocaleSpan or set
 * as a TextPaint's text locales.
 */
package app.core

import android.os.LocaleList
import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

object LocaleSpans {
    fun toLocaleSpan(localeList: ComposeLocaleList): Any {
        // In Compose 1.8 each locale's platformLocale already is a java.util.Locale.
        val platformLocaleList = localeList.map { it.platformLocale }
        return LocaleSpan(LocaleList(*platformLocaleList.toTypedArray()))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: ComposeLocaleList) {
        val platformLocaleList = localeList.map { it.platformLocale }
        textPaint.textLocales = LocaleList(*platformLocaleList.toTypedArray())
    }
}
