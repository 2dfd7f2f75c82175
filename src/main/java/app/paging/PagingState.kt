/*
 * Describes the states a paged list can be in. Each state exposes the items loaded so far, and
 * only Page and Failed carry an action that loads more.
 */
package app.paging

sealed interface PagingState<MODEL> {
    val items: List<MODEL>

    data class Page<MODEL>(
        override val items: List<MODEL>,
        val page: Int,
        val fetchNextPageAction: () -> Unit
    ) : PagingState<MODEL> {
        // Gives page 0 and an action that does nothing.
        constructor(items: List<MODEL>) : this(items, 0, {})
    }

    data class Failed<MODEL>(
        override val items: List<MODEL>,
        val retryAction: () -> Unit
    ) : PagingState<MODEL>

    data class NoMoreData<MODEL>(
        override val items: List<MODEL>
    ) : PagingState<MODEL>
}
