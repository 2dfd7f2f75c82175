package http

/**
 * The codes an [api.ErrorResponse] carries: a server reply's own 5xx class, and codes below zero for calls that
 * never got a reply.
 */
object ErrorCodes {
    /** No connection: the host is unknown or refused it. */
    fun unreachable(): Int = -1

    /** The connection or the reply took too long. */
    fun timeout(): Int = -2

    /** The call was cancelled before it finished. */
    fun cancelled(): Int = -3

    /** The server answered with a 5xx status. */
    fun serverError(): Int = 500
}
