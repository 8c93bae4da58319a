/*
 * Backend stand-in (test scope): the sign-in realm. The browser part of the code flow that
 * AuthorizationServiceNative opens (the authorization endpoint `auth/auth` under the environment's keycloak URL,
 * with its sign-in form, and the end-session endpoint `auth/logout`), and the realm's token and userinfo
 * endpoints that auth/AuthService.kt calls. Codes, sessions and tokens live in memory. Other areas answer for
 * the signed-in account through `authorized(call) { account -> ... }`.
 */
package backend

import com.tortevio.authentication.model.User
import com.tortevio.core.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Base64

/**
 * The realm of the single customer account of data/account.json.
 *
 * Authorization endpoint, `GET|POST /auth/auth` (keycloak URL + "auth"). The app's request carries `client_id`,
 * `redirect_uri`, `response_type=code` and `scope` ("openid profile email"); `state` is optional and is handed back.
 * - Without credentials: 200, an HTML sign-in form that posts these fields back with the user's.
 * - With credentials, as form fields (POST, form-encoded) or query parameters (GET): `username` (the account's
 *   email, any case) and `password`. Right: 302 to `redirect_uri?code=<code>[&state=<state>]`; the code is good for
 *   one token request within 2 minutes, for the same client_id and redirect_uri. Wrong: 401, the form again with
 *   the message "Invalid email or password." (the browser stays on the page).
 * - `cancel` (any value) instead of credentials: 302 to `redirect_uri?error=access_denied[&state=...]`.
 * - Missing client_id or redirect_uri: 400 page (nowhere to redirect); a response_type other than "code":
 *   302 with `error=unsupported_response_type`.
 *
 * Token endpoint, `POST /auth/realms/retail.example/protocol/openid-connect/token` (form): grant_type
 * `authorization_code` (code, client_id, redirect_uri) or `refresh_token` (refresh_token, client_id; the refresh
 * token is replaced by a new one). Answer: access_token, token_type, expires_in, refresh_token, refresh_expires_in,
 * id_token, scope. The access and id tokens are unsigned JWTs (alg "none") because the app reads the user's
 * claims from the access token (auth/token/TokenUserParser); the refresh token is opaque. Errors as OAuth says,
 * `{"error", "error_description"}`: 400 invalid_request (a field missing), 401 invalid_client (no client_id),
 * 400 invalid_grant (a code unknown, used, expired or issued to another client or redirect_uri; a refresh token
 * unknown, replaced, ended or of another client), 400 unsupported_grant_type (the app sends no other).
 *
 * Userinfo, `GET .../userinfo` with `Authorization: Bearer <access token>`: the account's claims as the app's
 * User reads them; a missing, unknown or expired token gives 401 `invalid_token`.
 *
 * End session, `GET /auth/logout?client_id&id_token_hint&post_logout_redirect_uri`: ends the session of that id
 * token (its access and refresh tokens stop working) and redirects (302) to post_logout_redirect_uri.
 */
class AuthArea(private val backend: Backend) : Area {
    private class Session(val id: String, val accountId: String, val clientId: String, val scope: List<String>)
    private class Code(val session: Session, val redirectUri: String, val expiresAt: Long)
    private class Token(val session: Session, val expiresAt: Long)

    private val codes = HashMap<String, Code>()
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val idTokens = HashMap<String, Token>()
    private val random = SecureRandom()

    private val account: Account get() = backend.area<AccountArea>().account
    private val realm get() = "${backend.baseUrl}auth/realms/retail.example"

    override val routes = listOf(
        route("GET", "auth/auth") { call -> authorize(call, call.url.queryParameterNames.associateWith { call.query(it)!! }) },
        route("POST", "auth/auth") { call -> authorize(call, call.url.queryParameterNames.associateWith { call.query(it)!! } + call.form) },
        route("GET", "auth/logout") { call -> logout(call) },
        route("POST", "$OIDC/token") { call -> synchronized(this) { token(call.form) } },
        route("GET", "$OIDC/userinfo") { call -> authorized(call) { userInfo(it, session(call)!!.scope) } },
    )

    /** The answer of [block] for the account of the request's bearer token, or 401 without a valid one. */
    fun authorized(call: Call, block: (Account) -> Reply): Reply {
        val session = session(call) ?: return Reply(401, Backend.json.encodeToString(JsonObject.serializer(), buildJsonObject {
            put("error", "invalid_token"); put("error_description", "Missing, unknown or expired access token")
            put("status", 401); put("message", "Unauthorized")
        }).toByteArray(), headers = mapOf("WWW-Authenticate" to "Bearer realm=\"retail.example\", error=\"invalid_token\""))
        check(session.accountId == account.id)
        return block(account)
    }

    /** The account signed in with the request's bearer token, if any. */
    fun accountOf(call: Call): Account? = session(call)?.let { account }

    private fun session(call: Call): Session? = synchronized(this) {
        val token = call.header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        token?.let { accessTokens[it] }?.takeIf { it.expiresAt > now() }?.session
    }

    private fun authorize(call: Call, fields: Map<String, String>): Reply {
        val clientId = fields["client_id"]?.takeIf { it.isNotBlank() }
        val redirectUri = fields["redirect_uri"]?.takeIf { it.contains(":") }
        if (clientId == null || redirectUri == null) return page(400, "Sign-in error", "<p id=\"error\">invalid_request: client_id and redirect_uri are required.</p>")
        val state = fields["state"]
        fun back(vararg params: Pair<String, String?>) = Reply.redirect(redirectUri + (if ('?' in redirectUri) "&" else "?") +
            (params.toList() + ("state" to state)).filter { it.second != null }.joinToString("&") { (k, v) -> "$k=${enc(v!!)}" })
        if (fields["response_type"] != "code") return back("error" to "unsupported_response_type")
        if (fields.containsKey("cancel")) return back("error" to "access_denied", "error_description" to "The user cancelled the sign-in")
        val username = fields["username"]
        val password = fields["password"]
        if (username == null && password == null) return form(fields, null, 200)
        val credentials = account.credentials
        if (!username.orEmpty().trim().equals(credentials.email, ignoreCase = true) || password != credentials.password) {
            return form(fields, "Invalid email or password.", 401)
        }
        val scope = fields["scope"].orEmpty().split(' ').filter { it.isNotBlank() }
        val code = secret()
        synchronized(this) { codes[code] = Code(Session(secret(), account.id, clientId, scope), redirectUri, now() + CODE_SECONDS * 1000) }
        return back("code" to code)
    }

    private fun token(form: Map<String, String>): Reply {
        val grant = form["grant_type"] ?: return oauthError(400, "invalid_request", "grant_type is required")
        val clientId = form["client_id"] ?: return oauthError(401, "invalid_client", "client_id is required")
        val session = when (grant) {
            "authorization_code" -> {
                val value = form["code"] ?: return oauthError(400, "invalid_request", "code is required")
                val code = codes.remove(value)
                if (code == null || code.expiresAt < now()) return oauthError(400, "invalid_grant", "Code not valid")
                if (code.session.clientId != clientId) return oauthError(400, "invalid_grant", "Code was issued to another client")
                if (code.redirectUri != form["redirect_uri"]) return oauthError(400, "invalid_grant", "Incorrect redirect_uri")
                code.session
            }
            "refresh_token" -> {
                val value = form["refresh_token"] ?: return oauthError(400, "invalid_request", "refresh_token is required")
                val token = refreshTokens[value]
                if (token == null || token.expiresAt < now()) return oauthError(400, "invalid_grant", "Token is not active")
                if (token.session.clientId != clientId) return oauthError(400, "invalid_grant", "Token was issued to another client")
                refreshTokens.remove(value)
                token.session
            }
            else -> return oauthError(400, "unsupported_grant_type", "Unsupported grant_type $grant")
        }
        val now = now()
        val access = jwt(claims(session, "Bearer", now, ACCESS_SECONDS))
        val id = jwt(claims(session, "ID", now, ACCESS_SECONDS))
        val refresh = secret()
        accessTokens[access] = Token(session, now + ACCESS_SECONDS * 1000)
        idTokens[id] = Token(session, now + ACCESS_SECONDS * 1000)
        refreshTokens[refresh] = Token(session, now + REFRESH_SECONDS * 1000)
        return Reply.json(buildJsonObject {
            put("access_token", access); put("token_type", "Bearer"); put("expires_in", ACCESS_SECONDS)
            put("refresh_token", refresh); put("refresh_expires_in", REFRESH_SECONDS); put("id_token", id)
            put("scope", session.scope.joinToString(" ")); put("session_state", session.id)
        }).let { Reply(it.status, it.body, it.contentType, mapOf("Cache-Control" to "no-store", "Pragma" to "no-cache")) }
    }

    /** The token's claims: the session's and, by scope, the account's profile and email, as the app's User names them. */
    private fun claims(session: Session, type: String, now: Long, seconds: Long) = buildJsonObject {
        put("iss", realm); put("sub", account.id); put("aud", session.clientId); put("azp", session.clientId)
        put("typ", type); put("iat", now / 1000); put("exp", now / 1000 + seconds); put("jti", secret()); put("sid", session.id)
        put("scope", session.scope.joinToString(" "))
        userClaims(session.scope).forEach { (k, v) -> put(k, v) }
    }

    private fun userClaims(scope: List<String>): Map<String, String> {
        val profile = account.profile
        val claims = linkedMapOf("operational_customer_number" to account.customerNumber, "rcw_id" to account.id)
        if ("profile" in scope) {
            claims += listOf("name" to profile.name, "given_name" to profile.firstName, "family_name" to profile.lastName,
                "preferred_username" to account.credentials.email)
        }
        if ("email" in scope) claims["email"] = profile.email
        return claims
    }

    /** The claims of the token's scope, through the Moshi of the app's AuthService (its User), plus "sub". */
    private fun userInfo(account: Account, scope: List<String>): Reply {
        val claims = userClaims(scope)
        val user = User(claims["operational_customer_number"], claims["rcw_id"], claims["name"], claims["given_name"],
            claims["family_name"], claims["email"])
        val body = Backend.json.parseToJsonElement(Json.moshi.adapter(User::class.java).toJson(user)) as JsonObject
        return Reply.json(JsonObject(mapOf("sub" to kotlinx.serialization.json.JsonPrimitive(account.id)) + body))
    }

    private fun logout(call: Call): Reply {
        val hint = call.query("id_token_hint")
        synchronized(this) {
            hint?.let { idTokens[it] }?.session?.let { session ->
                listOf(accessTokens, refreshTokens, idTokens).forEach { tokens -> tokens.values.removeIf { it.session === session } }
            }
        }
        val back = call.query("post_logout_redirect_uri")
        return if (back != null) Reply.redirect(back) else page(200, "Signed out", "<p>You are signed out.</p>")
    }

    /** The sign-in page: the authorization request's fields, hidden, and the user's email and password. */
    private fun form(fields: Map<String, String>, error: String?, status: Int): Reply {
        val hidden = listOf("client_id", "redirect_uri", "response_type", "scope", "state")
            .mapNotNull { name -> fields[name]?.let { "<input type=\"hidden\" name=\"$name\" value=\"${html(it)}\">" } }
        return page(status, "Sign in", buildString {
            if (error != null) append("<p id=\"error\" class=\"error\">${html(error)}</p>")
            append("<form method=\"post\" action=\"/auth/auth\">")
            hidden.forEach { append(it) }
            append("<label>Email <input type=\"email\" name=\"username\" value=\"${html(fields["username"].orEmpty())}\"></label>")
            append("<label>Password <input type=\"password\" name=\"password\"></label>")
            append("<button type=\"submit\">Sign in</button> <button type=\"submit\" name=\"cancel\" value=\"1\">Cancel</button></form>")
        })
    }

    private fun page(status: Int, title: String, body: String) = Reply.text(
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>",
        status, "text/html; charset=utf-8")

    private fun oauthError(status: Int, error: String, description: String) = Reply.json(buildJsonObject {
        put("error", error); put("error_description", description)
    }, status)

    private fun jwt(claims: JsonObject): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val header = b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        return "$header.${b64.encodeToString(Backend.json.encodeToString(JsonObject.serializer(), claims).toByteArray())}."
    }

    private fun secret(): String = ByteArray(24).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun now() = System.currentTimeMillis()
    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    private fun html(value: String) = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        private const val OIDC = "auth/realms/retail.example/protocol/openid-connect"
        private const val CODE_SECONDS = 120L
        private const val ACCESS_SECONDS = 1800L
        private const val REFRESH_SECONDS = 30L * 24 * 3600
    }
}
