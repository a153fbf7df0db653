package app.text

import locale.ComplaintLookupRepo
import java.util.Locale

fun getAppLocale(): Locale {
    val localeProvider = ComplaintLookupRepo.localeProvider
    // Reads only the first locale in the current list.
    val currentLocale = localeProvider.current().locales[0].locale
    // English keeps its regional variant, any other language falls back to US English
    return if (currentLocale.language.lowercase() == "en") {
        // Keeps the full tag, so a regional form such as en-GB is preserved.
        Locale.forLanguageTag(localeProvider.current().locales[0].locale.toLanguageTag())
    } else {
        Locale.forLanguageTag("en-US")
    }
}

fun getLanguageCode(): String = getAppLocale().language
