/*
 * Delivers values to handlers grouped by event definition. A copy-on-write map holds one lock-free
 * linked list of subscriptions per definition, and raise walks that list and calls each node's
 * handler with the value. A subscription unlinks itself from its list when disposed.
 */
@file:OptIn(InternalAPI::class, InternalCoroutinesApi::class)

package app.events

import io.ktor.events.EventDefinition
import io.ktor.util.InternalAPI
import io.ktor.util.collections.CopyOnWriteHashMap
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventBus {
    private val subscriptions = CopyOnWriteHashMap<EventDefinition<*>, LockFreeLinkedListHead>()

    /**
     * Invokes every registered handler for [definition]. Failures are collected
     * (later ones as suppressed) and the first one is rethrown after all handlers ran.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> raise(
        definition: EventDefinition<T>,
        value: T,
    ) {
        // Keeps the first failure. It stays null when every handler returns normally, so raise
        // then completes without throwing.
        var error: Throwable? = null
        // A definition with no list runs no handlers and throws nothing.
        subscriptions[definition]?.forEach<Subscription> { subscription ->
            try {
                (subscription.handler as (T) -> Unit).invoke(value)
            } catch (e: Throwable) {
                error?.addSuppressed(e) ?: run {
                    error = e
                }
            }
        }
        error?.let { throw it }
    }

    private class Subscription : LockFreeLinkedListNode(), DisposableHandle {
        private var _handler: Function1<*, Unit>? = null

        val handler get() = _handler

        /**
         * Removing the node from its list means later raise calls for that definition no longer
         * reach this handler.
         */
        override fun dispose() {
            remove()
        }
    }
}
