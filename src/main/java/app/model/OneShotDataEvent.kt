package app.model

/**
 * A class that represents a event that should only handled once.
 * it wraps the data/object the event holds, with a handled flag.
 *
 * if an event is consumed, it is marked as handled,
 * so that any event holder is safe to store the object with this class
 * without risking ,that possible receivers of this event, process the same event twice.
 */
data class OneShotDataEvent<DATA>(
    val data: DATA,
    var handled: Boolean,
)
