package app.network.exceptions

import httprequest.RequestData
import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException
import timeout.createSocketTimeoutException
import utils.unwrapCancellationException

/**
 * Creates a channel whose socket timeout close causes are replaced by a request-specific exception.
 */
fun createRequestChannel(request: RequestData): ByteChannel =
    ByteChannel { cause ->
        if (cause != null && cause.unwrapCancellationException() is SocketTimeoutException) {
            // Only socket timeouts are replaced, by an exception built from this request. Other
            // causes pass through, and so does null on a normal close.
            createSocketTimeoutException(request, cause)
        } else {
            cause
        }
    }
