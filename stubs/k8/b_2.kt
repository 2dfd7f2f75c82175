// Stand-in for a minified library name: java-jwt's JWT decoder and the decoded token's members the app calls.
package k8

import com.auth0.jwt.JWT
import com.auth0.jwt.interfaces.DecodedJWT
import java.util.Date

class b_2 private constructor(private val decoded: DecodedJWT) {
    /** getClaim(name). */
    fun b(name: String): Claim = Claim(decoded.getClaim(name))

    /** getExpiresAt(). */
    fun c(): Date = decoded.expiresAt

    class Claim internal constructor(private val claim: com.auth0.jwt.interfaces.Claim) {
        /** asString(). */
        fun a(): String = claim.asString()
    }

    companion object {
        /** JWT.decode(token), without checking the signature. */
        fun a(token: String): b_2 = b_2(JWT.decode(token))
    }
}
