/*
 * Serializable holder for the access and refresh tokens of a login refresh.
 */
package ch.torvovio.plexcompanion.mobile.shared.communication.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRefreshResponse(
    val accessToken: String,
    val refreshToken: String,
)
