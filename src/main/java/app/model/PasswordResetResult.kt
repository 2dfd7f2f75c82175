/*
 * Sealed, so a when over it must cover all six cases.
 */
package app.model

/** The outcome of a password-change request. */
sealed interface PasswordResetResult {
    object Success : PasswordResetResult

    object Rejected : PasswordResetResult

    object Unknown : PasswordResetResult

    /**
     * A class, not an object: each instance equals only itself.
     */
    class Pending : PasswordResetResult

    data class UserNotFound(val username: String) : PasswordResetResult

    data class Error(val error: Throwable) : PasswordResetResult
}
