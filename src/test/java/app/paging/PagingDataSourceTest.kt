package app.paging

import app.model.Result
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pages follow one another until a short page ends them; a failed page keeps the items and its retry fetches it again. */
class PagingDataSourceTest {
    @Test
    fun aShortPageEndsThePagingAndAFailedPageIsRetried() = runBlocking {
        val requested = Collections.synchronizedList(mutableListOf<Int>())
        var failNext = false
        val source = PagingDataSource<String>(2) { page ->
            requested += page
            if (failNext) Result.Failure<List<String>>(IllegalStateException("offline")).also { failNext = false } else Result.Success(List(if (page < 2) 2 else 1) { "$page.$it" })
        }
        // The footer's action is ignored while the last fetch is still winding up, so it is repeated until a fetch starts.
        suspend fun next(): PagingState<String> {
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
        assertEquals(PagingState.Failed(listOf("1.0", "1.1"), (failed as PagingState.Failed).retryAction), failed)
        assertEquals(PagingState.NoMoreData(listOf("1.0", "1.1", "2.0")), next())
        assertEquals(listOf(1, 2, 2), requested)
    }
}
