/*
 * Exposes a coroutine Job as a Guava ListenableFuture. Every future method delegates to the
 * SettableFuture, which complete fills with the result and which the Job's end otherwise settles,
 * so complete must run before the Job finishes normally.
 */
package app.concurrent

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Implementation of ListenableFuture which wraps a coroutine Job.
 */
class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {
    init {
        job.invokeOnCompletion {
            when (it) {
                null -> {
                    // A normal finish with no result set throws IllegalArgumentException inside
                    // this completion handler.
                    require(underlying.isDone)
                }

                is CancellationException -> {
                    underlying.cancel(true)
                }

                else -> {
                    // The cause is used when present, so a wrapping exception is dropped;
                    // otherwise the exception itself is set.
                    underlying.setException(it.cause ?: it)
                }
            }
        }
    }

    // Complete the underlying future with a result value.
    fun complete(result: R) {
        underlying.set(result)
    }
}
