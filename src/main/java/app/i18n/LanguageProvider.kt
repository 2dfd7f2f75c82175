/*
 * Reads the device's first, highest-priority locale and maps German to DE and every other language
 * to EN.
 */
package app.i18n

import android.content.Context

class LanguageProvider (private val context: Context) {
    fun provideLanguage(): Language {
        val locale = context.resources.configuration.locales.get(0)

        return if (locale.language == "de") {
            Language.DE
        } else {
            // DEFAULT!
            Language.EN
        }
    }
}
