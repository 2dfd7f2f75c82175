// Stand-in for a library member: kotlinx-coroutines' internal LockFreeLinkedListHead.forEach<T>, generic up to 1.8; hands on to the 1.10 form.
package app.events

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/** Runs [block] for each node of type [T] in the list. */
@OptIn(InternalCoroutinesApi::class)
internal inline fun <reified T : LockFreeLinkedListNode> LockFreeLinkedListHead.forEach(block: (T) -> Unit) =
    forEach { node -> if (node is T) block(node) }
