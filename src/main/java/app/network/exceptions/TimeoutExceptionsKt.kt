/*
 * Copies an engine's response stream into a channel from createRequestChannel, so that socket
 * timeouts closing it surface as request-specific timeout exceptions. On native platforms the
 * input is returned unwrapped.
 */
package app.network.exceptions

import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyAndClose
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope
import io.ktor.util.PlatformUtils

fun CoroutineScope.mapEngineExceptions(input: ByteReadChannel, request: HttpRequestData): ByteReadChannel {
    if (PlatformUtils.IS_NATIVE) return input

    val channel = createRequestChannel(request)

    writer(channel = channel) {
        try {
            input.copyAndClose(channel)
        } catch (cause: Throwable) {
            // A failed copy cancels the input with the same cause, so the source is released
            // rather than left open.
            input.cancel(cause)
        }
    }

    return channel
}
