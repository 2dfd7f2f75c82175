/*
 * Lists three preference kinds, with ordinals REQUEST 0, QUALITY 1 and LANGUAGE 2.
 */
package app.model

enum class PreferenceType {
    REQUEST,
    QUALITY,
    LANGUAGE,
}
