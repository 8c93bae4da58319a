package jwt

import android.util.Base64
import org.json.JSONObject

/**
 * Reads the claims of a JWT's payload, without checking its signature. A token that is not three
 * dot-separated parts, or whose payload is not base64url JSON, throws.
 */
class JwtDecoder(token: String) {

    val claims: Map<String, JwtClaim>

    init {
        val parts = token.split(".")
        require(parts.size == 3) { "A JWT has three parts" }
        val payload = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        claims = payload.keys().asSequence().associateWith { JwtClaim(payload.opt(it)?.takeIf { value -> value != JSONObject.NULL }?.toString()) }
    }
}

/**
 * One claim of a JWT, as read from its JSON payload.
 */
class JwtClaim(val value: String?)
