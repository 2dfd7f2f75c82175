package exception

/** A background fetch or publish that failed; the worker turns it into a failed run. */
class FetchException(message: String, cause: Throwable? = null) : Exception(message, cause)
