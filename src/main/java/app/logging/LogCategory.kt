/*
 * Tags that identify log sources, one per category.
 */
package app.logging

enum class LogCategory(val tag: String) {
    LOG("app.log"),
    SCREEN("ui.screen"),
}
