package api

import http.ErrorCodes
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/** What went wrong with a call, as an [ErrorCodes] code. */
data class ErrorResponse(val errorCode: Int)

/** A failed call whose cause is known, named by [response]'s error code. */
class ApiException(val response: ErrorResponse, cause: Throwable) : Exception(cause.message, cause) {
    companion object {
        /** [error] as an ApiException when its cause is one of [ErrorCodes], otherwise [error] itself. */
        fun of(error: Throwable): Throwable {
            val errorCode = when (error) {
                is ApiException -> return error
                is ConnectTimeoutException, is SocketTimeoutException, is HttpRequestTimeoutException -> ErrorCodes.timeout()
                is UnknownHostException, is ConnectException -> ErrorCodes.unreachable()
                is CancellationException -> ErrorCodes.cancelled()
                is ServerResponseException -> ErrorCodes.serverError()
                else -> return error
            }
            return ApiException(ErrorResponse(errorCode), error)
        }
    }
}
