/*
 * Decodes a JWT string without verifying its signature, reading the username claim or comparing
 * the expiry with the current instant.
 */
package app.auth.token

import app.time.currentInstant as now
import com.auth0.jwt.JWT
import kotlinx.datetime.toKotlinInstant

internal fun String.extractUsername(): String =
    JWT.decode(this).getClaim("username").asString()

internal fun String.isUnexpired(): Boolean {
    val expiresAt = JWT.decode(this).expiresAt
    val expiry = expiresAt.toInstant().toKotlinInstant()
    return expiry > now()
}
