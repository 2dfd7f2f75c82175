/*
 * A zero-argument supplier that always returns English as the fallback language.
 */
package app.i18n

internal object DefaultLanguageFunction : () -> Language {
    override fun invoke() = Language.EN
}
