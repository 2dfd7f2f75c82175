// Stand-in for the app's REST server (not the real server): HS256 JSON Web Tokens with the claims `username` and `exp`.
package server

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Signs and checks access tokens with a secret that is new for every server instance. */
class Jwt(private val secret: ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }) {

    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun create(username: String, expiresAt: Instant): String {
        val header = """{"alg":"HS256","typ":"JWT"}"""
        val payload = buildJsonObject {
            put("username", JsonPrimitive(username))
            put("exp", JsonPrimitive(expiresAt.epochSecond))
        }.toString()
        val unsigned = encode(header) + "." + encode(payload)
        return unsigned + "." + encoder.encodeToString(sign(unsigned))
    }

    /** The username of a well-formed, correctly signed and unexpired token; null otherwise. */
    fun usernameOf(token: String, now: Instant): String? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        val signature = try {
            decoder.decode(parts[2])
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null
        val claims = try {
            Json.parseToJsonElement(String(decoder.decode(parts[1]), Charsets.UTF_8)).jsonObject
        } catch (e: Exception) {
            return null
        }
        val expiry = claims["exp"]?.jsonPrimitive?.longOrNull ?: return null
        if (now.epochSecond >= expiry) return null
        return claims["username"]?.jsonPrimitive?.content
    }

    private fun encode(text: String) = encoder.encodeToString(text.toByteArray(Charsets.UTF_8))

    private fun sign(text: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return mac.doFinal(text.toByteArray(Charsets.UTF_8))
    }
}
