/*
 * Holds a replaceable language supplier; every getLanguage call runs it again, so results follow
 * whichever provider was installed last.
 */
package app.i18n

object LanguageHolder {
    // Default lang function
    private var languageSupplier: () -> Language = DefaultLanguageFunction

    fun getLanguage(): Language {
        return languageSupplier()
    }

    fun setLanguageProvider(localizationProvider: LanguageProvider) {
        languageSupplier = localizationProvider::provideLanguage
    }
}
