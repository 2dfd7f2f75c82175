package app.auth

/** The outcome of a log in or a registration, as [AuthRepository] reads the server's answer. */
sealed interface LoginResult {
    object Success : LoginResult

    /** No account has this username. */
    data class NotFound(val username: String) : LoginResult

    data class WrongPassword(val username: String) : LoginResult

    data class UsernameTaken(val username: String) : LoginResult

    object ServerError : LoginResult

    object Unknown : LoginResult
}
