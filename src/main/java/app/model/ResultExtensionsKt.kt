/*
 * Re-types a Failure while keeping its error; isFailure is true for anything that is not Success.
 */
package app.model

fun <NEW_TYPE> Result.Failure<*>.castFailure(): Result<NEW_TYPE> = Result.failure(error)

fun <T> Result<T>.isFailure(): Boolean = this !is Result.Success
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success
