package app.network.exceptions

import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException
import io.ktor.client.plugins.SocketTimeoutException as createSocketTimeoutException
import io.ktor.client.utils.unwrapCancellationException

/**
 * Creates a channel whose socket timeout close causes are replaced by a request-specific exception.
 */
fun createRequestChannel(request: HttpRequestData): ByteChannel =
    ByteChannel { cause ->
        if (cause != null && cause.unwrapCancellationException() is SocketTimeoutException) {
            // Only socket timeouts are replaced, by an exception built from this request. Other
            // causes pass through, and so does null on a normal close.
            createSocketTimeoutException(request, cause)
        } else {
            cause
        }
    }
