/*
 * Collapses any Result to Result<Unit>, keeping a failure and dropping a success's value.
 */
package app.pridevan.repository

import app.model.Result
import app.model.castFailure

internal fun <T> toUnitResult(result: Result<T>): Result<Unit> =
    when (result) {
        is Result.Failure -> result.castFailure()
        is Result.Success -> Result.success(Unit)
    }
