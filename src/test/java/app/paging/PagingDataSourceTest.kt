/*
 * Checks both paging sources by invoking the actions each PagingState carries. The fetch lambdas
 * record each requested page number in a synchronized list, so the order of requests can be
 * asserted afterwards.
 */
package app.paging

import app.model.Result
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pages follow one another until a short page ends them; a failed page keeps the items and its retry fetches it again; live pages likewise. */
class PagingDataSourceTest {
    @Test
    fun aShortPageEndsThePagingAndAFailedPageIsRetried() = runBlocking {
        val requested = Collections.synchronizedList(mutableListOf<Int>())
        var failNext = false
        // With page size 2, page 1 returns "1.0" and "1.1" (full) and page 2 returns only "2.0"
        // (short). The source's first request here is page 1.
        val source = PagingDataSource<String>(2) { page ->
            requested += page
            // failNext resets as the failure is returned, so exactly one fetch fails.
            if (failNext) Result.Failure<List<String>>(IllegalStateException("offline")).also { failNext = false } else Result.Success(List(if (page < 2) 2 else 1) { "$page.$it" })
        }
        // The footer's action is ignored while the last fetch is still winding up, so it is repeated until a fetch starts.
        suspend fun next(): PagingState<String> {
            // Captures the state and the fetch count, then invokes the state's action every 10 ms
            // until a new fetch is recorded, and finally waits for a state unequal to the captured
            // one.
            val current = source.pagingFlow.first()
            val fetches = requested.size
            while (requested.size == fetches) {
                when (current) {
                    is PagingState.Page -> current.fetchNextPageAction()
                    is PagingState.Failed -> current.retryAction()
                    is PagingState.NoMoreData -> error("ended")
                }
                delay(10)
            }
            return source.pagingFlow.first { it != current }
        }

        assertEquals(PagingState.Page::class, next()::class)
        failNext = true
        val failed = next()
        // Failed is built with the actual retryAction because lambdas compare by identity. The
        // items from page 1 are kept.
        assertEquals(PagingState.Failed(listOf("1.0", "1.1"), (failed as PagingState.Failed).retryAction), failed)
        assertEquals(PagingState.NoMoreData(listOf("1.0", "1.1", "2.0")), next())
        // Page 1, the failed page 2, then page 2 again on retry.
        assertEquals(listOf(1, 2, 2), requested)
    }

    @Test
    fun livePagesEndAtTheFirstShortPageAndAFetchThatThrowsIsTriedAgain() = runBlocking {
        val requested = Collections.synchronizedList(mutableListOf<Int>())
        // The first call throws. The retried page 0 returns two items and stays a Page. Page 1
        // returns one item, which the mapping lambda turns into NoMoreData.
        val source = FlowPagingDataSource<String>({ page ->
            requested += page
            if (requested.size == 1) throw IllegalStateException("offline")
            flowOf(List(if (page < 1) 2 else 1) { "$page.$it" })
        }) { _, page -> if (page.size < 2) PagingState.NoMoreData(page) else PagingState.Page(page) }

        withTimeout(10_000) {
            // Only a Page state offers a next-page action. The requests [0, 0, 1] show that page 0
            // was fetched again after the throw.
            while (requested.size < 3) {
                (source.pagingState.value as? PagingState.Page)?.fetchNextPageAction?.invoke()
                delay(10)
            }
            assertEquals(PagingState.NoMoreData(listOf("0.0", "0.1", "1.0")), source.pagingState.first { it is PagingState.NoMoreData })
        }
        assertEquals(listOf(0, 0, 1), requested)
    }
}
