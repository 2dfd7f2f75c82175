/*
 * Wraps any receiver, including null, in a OneShotDataEvent that is unhandled by default.
 */
package app.model

fun <DATA> DATA.createOneShotDataEvent(isHandled: Boolean = false) = OneShotDataEvent(this, isHandled)
