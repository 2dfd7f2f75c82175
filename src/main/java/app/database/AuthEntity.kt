/*
 * Holds the access and refresh token pair stored in an authEntity row.
 */
package app.database

data class AuthEntity constructor(
    val accessToken: String,
    val refreshToken: String,
)
