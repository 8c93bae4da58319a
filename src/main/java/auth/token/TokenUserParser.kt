/*
 * Turns a JWT into a User: decoded claims become a key-to-value map that Moshi's User adapter
 * reads, and a null token passes a null map.
 */
package auth.token

import com.tortevio.authentication.model.User
import com.tortevio.core.json.Json
import jwt.JwtClaim
import jwt.JwtDecoder

class TokenUserParser {
    fun parseUser(token: String?): User? {
        val userProvider: Map<String, Any?>? = token?.let {
            JwtDecoder(token).claims
                .map { (key, jwtClaim: JwtClaim) -> key to jwtClaim.value }
                .toMap()
        }

        return Json.moshi.adapter(User::class.java).fromJsonValue(userProvider)
    }
}
