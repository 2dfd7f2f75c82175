package app.auth.token

import app.time.currentInstant as now
import k8.b_2

internal fun String.extractUsername(): String =
    b_2.a(this).b("username").a()

/**
 * True only while the token's expiry time is strictly later than now.
 */
internal fun String.isUnexpired(): Boolean {
    val jwtExpired = b_2.a(this).c()
    val dateExpired = bk.b_2.b(jwtExpired)
    return dateExpired > now()
}
