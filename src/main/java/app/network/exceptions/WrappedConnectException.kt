/*
 * ConnectException that carries an explicit cause alongside its message.
 */
package app.network.exceptions

import java.net.ConnectException

class WrappedConnectException(message: String, override val cause: Throwable?) : ConnectException(message)
