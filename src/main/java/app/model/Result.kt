package app.model

/**
 * Return value of a request.
 *
 * Represents either a successful request with the generic data or not (a failure) with the error.
 *
 * A Success could contain any element instead of [Unit].
 */

sealed interface Result<T> {
    /**
     * A Failure gives null here, so a Success holding a null value looks the same.
     */
    fun getOrNull(): T? = when (this) {
        is Failure -> null
        is Success -> value
    }

    data class Success<T>(val value: T) : Result<T>

    /**
     * A Failure represents something went wrong.
     * The error property provides the cause.
     */
    data class Failure<T>(val error: Throwable) : Result<T>

    companion object {
        /**
         * These return the concrete subclasses; assign the result to Result<T> when the wider type
         * is needed.
         */
        fun <T> success(value: T): Success<T> = Success(value)

        fun <T> failure(t: Throwable): Failure<T> = Failure(t)
    }
}
