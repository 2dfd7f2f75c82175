/*
 * SocketTimeoutException that carries an explicit cause alongside its message.
 */
package app.network.exceptions

import java.net.SocketTimeoutException

class WrappedSocketTimeoutException(message: String, override val cause: Throwable?) : SocketTimeoutException(message)
