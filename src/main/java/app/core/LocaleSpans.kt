package app.core

import android.os.LocaleList
import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

object LocaleSpans {
    fun toLocaleSpan(localeList: ComposeLocaleList): Any {
        // Every Compose locale must be backed by AndroidLocale; any other platform locale makes
        // this cast throw ClassCastException.
        val platformLocaleList = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }
        return LocaleSpan(LocaleList(*platformLocaleList.toTypedArray()))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: ComposeLocaleList) {
        val platformLocaleList = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }
        textPaint.textLocales = LocaleList(*platformLocaleList.toTypedArray())
    }
}
