package app.model

/**
 * A class that represents a event that should only handled once.
 * it works same as [OneShotDataEvent] but does NOT hold any data/objects.
 * it is only for telling about an event happened.
 *
 * Useful for UI Navigation.
 *
 * if an event is consumed, it is marked as handled,
 * so that any event holder is safe to store the object with this class.
 *
 * Though do not determine on an object.
 * instead compare the handled flag
 */
data class OneShotEvent(private var handled: Boolean = false)
