/*
 * Lists the two supported languages, each paired with its lowercase language code.
 */
package app.i18n

enum class Language(val code: String) {
    EN("en"), DE("de")
}
