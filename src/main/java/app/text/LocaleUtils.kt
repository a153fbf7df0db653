package app.text

import androidx.compose.ui.text.intl.LocaleList
import java.util.Locale

fun getAppLocale(): Locale {
    val localeProvider = LocaleList
    // Reads only the first locale in the current list.
    val currentLocale = localeProvider.current.localeList[0].platformLocale
    // English keeps its regional variant, any other language falls back to US English
    return if (currentLocale.language.lowercase() == "en") {
        // Keeps the full tag, so a regional form such as en-GB is preserved.
        Locale.forLanguageTag(localeProvider.current.localeList[0].platformLocale.toLanguageTag())
    } else {
        Locale.forLanguageTag("en-US")
    }
}

fun getLanguageCode(): String = getAppLocale().language
