/*
 * Keeps the OAuth sign-in session: token state lives in an AuthStateLocal that is persisted as
 * JSON under "stateLocalJson", and a BehaviorSubject of UserState tells observers whether a user
 * is connected. Login starts from getLoginIntent, and handleAuthResult then trades the returned
 * code for tokens through authService.requestToken. getAccessToken runs a refresh_token grant
 * through the same call. Both paths store the response first and then run resultHandler, which
 * parses the user from the new access token and either publishes Connected or resets the session.
 * resetAuthState is the single place that empties the state, saves it and emits NotConnected.
 * refreshUserState asks the server for user info and, on HTTP 401, refreshes the token and calls
 * itself again.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.ids.misc.XuaDeviceRepository
import app.storage2.KeyValueStore
import app.util.logTag
import auth.AuthService
import auth.token.TokenUserParser
import com.tortevio.authentication.model.AuthRequest
import com.tortevio.authentication.model.AuthServiceConfiguration
import com.tortevio.authentication.model.AuthStateLocal
import com.tortevio.authentication.model.AuthorizationServiceNative
import com.tortevio.authentication.model.BodyToken
import com.tortevio.authentication.model.GrantType
import com.tortevio.authentication.model.ResponseType
import com.tortevio.authentication.model.TokenResponse
import com.tortevio.authentication.model.User
import com.tortevio.authentication.model.UserState
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.environment.model.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.HttpURLConnection
import java.time.Instant
import net.openid.appauth.AuthState
import retrofit2.HttpException

class AuthRepositoryImpl(
    _context: Context,
    environment: Environment,
    private val sharedPreferences: KeyValueStore,
    xuaDeviceRepository: XuaDeviceRepository,
    private val authService: AuthService
) : AuthRepository {

    /**
     * The application context is kept instead of the passed one, so the lazily built authorization
     * service does not hold on to a caller's Activity.
     */
    private val appContext = _context.applicationContext
    private val authorizationService by lazy {
        AuthorizationServiceNative(appContext)
    }

    /**
     * Read once at construction, from "stateLocalJson" or else converted from "stateJson". Every
     * later token call reads and replaces this field.
     */
    private var authStateLocal: AuthStateLocal = loadAuthStateLocal()
    private val browserTabsConfig = BrowserTabs(xuaDeviceRepository.getType().value)

    private val clientId = environment.clientId

    private val redirectUri = environment.oauthRedirectUri


    /**
     * Returns user information read from the access token, or null if the access token is null or unreadable.
     */
    private fun readUserFromAccessToken(): User? {
        // The session id is the stored access token, so a null token yields a null user.
        val accessToken = getSessionId()
        return try {
            TokenUserParser()
                .parseUser(accessToken)
        } catch (e: Exception) {
            // A parse failure is only logged and reported when a token existed; a missing token
            // returns null without a report.
            if (accessToken != null) {
                Log.e(logTag(), "Unable to Unmarshall data from accessToken", e)
                FirebaseCrashlytics.getInstance().recordException(Exception("Authentication Error : Unable to Unmarshall data from accessToken ${e.message} "))
            }
            null
        }
    }

    /**
     * Uses a BehaviorSubject as backing for the state store.
     */
    private val userStateSubject: BehaviorSubject<UserState> by lazy {
        // The parsed user counts only while authStateLocal reports authorized, so an unreadable or
        // unauthorized token starts the subject at NotConnected(false).
        val user = readUserFromAccessToken()?.let {
            if (isLoggedIn()) {
                it
            } else {
                null
            }
        }

        if (user != null) {
            BehaviorSubject.createDefault<UserState>(
                UserState.Connected(user)
            )
        } else {
            BehaviorSubject.createDefault<UserState>(
                UserState.NotConnected(false)
            )
        }
    }

    private val userStateObservable by lazy {
        // Emissions equal to the previous one, by UserState equality, are dropped, so repeated
        // onNext calls with the same state reach no observer.
        userStateSubject.distinctUntilChanged()
    }

    private fun readAuthState(): AuthState? {
        val authStateJson = sharedPreferences.readString("stateJson")
        return if (authStateJson != null) {
            Log.d(logTag(), "readAuthState: stored state found")
            AuthState.jsonDeserialize(authStateJson)
        } else {
            null
        }
    }

    private fun loadAuthStateLocal(): AuthStateLocal {
        val authStateJson = sharedPreferences.readString("stateLocalJson")
        if (authStateJson != null) {
            // A string that deserializes to null falls through to the conversion below instead of
            // failing.
            val deserializedState = AuthStateLocal().deserialize(authStateJson)
            if (deserializedState != null) {
                return deserializedState
            }
        }
        // Falls back to converting the state stored under "stateJson".
        val prevAuthState = readAuthState()
        val restoredState: AuthStateLocal =
            if (prevAuthState != null) {
                AuthStateLocal().apply {
                    // The remaining lifetime is in whole seconds. An expiry 90,000 ms ahead gives
                    // 90, a past expiry is coerced to 0, and a missing expiry gives 0.
                    val expiresIn = prevAuthState.accessTokenExpirationTime?.let {
                        ((it - System.currentTimeMillis()) / 1000).coerceAtLeast(0).toInt()
                    } ?: 0
                    update(
                        TokenResponse(
                            prevAuthState.accessToken,
                            prevAuthState.refreshToken,
                            prevAuthState.accessTokenExpirationTime?.let { expiresIn },
                            prevAuthState.idToken,
                            prevAuthState.clientSecretExpirationTime?.toInt()
                        ).also {
                            // Uses the last response's expiry, converted from ms to seconds, minus
                            // expiresIn, or now minus expiresIn. Expiry 1,000,090,000 ms with
                            // expiresIn 90 gives 1,000,000.
                            it.deliveredAt =
                                prevAuthState.lastTokenResponse?.accessTokenExpirationTime?.let { it / 1000 - expiresIn } ?: Instant.now()
                                    .minusSeconds(expiresIn.toLong()).epochSecond
                        }
                    )
                }
            } else {
                // No stored state gives an empty, unauthorized AuthStateLocal, which is not
                // written back until a later save.
                AuthStateLocal()
            }
        return restoredState
    }

    private fun saveAuthStateLocal(authStateLocal: AuthStateLocal) {
        sharedPreferences.putString(
            "stateLocalJson",
            authStateLocal.serialize()
        )
    }

    private val serviceConfiguration by lazy {
        // Each endpoint is the keycloak base URL with one extra path segment: "auth", "token" or
        // "logout".
        val authorizationEndpoint =
            Uri.parse(environment.urls.keycloak).buildUpon()
                .appendPath("auth")
                .build()
        val tokenEndpoint =
            Uri.parse(environment.urls.keycloak).buildUpon()
                .appendPath("token")
                .build()
        val logoutEndpoint = Uri.parse(environment.urls.keycloak).buildUpon()
            .appendPath("logout")
            .build()
        AuthServiceConfiguration(
            authorizationEndpoint = authorizationEndpoint,
            tokenEndpoint = tokenEndpoint,
            logoutEndpoint = logoutEndpoint,
        )
    }


    private val authRequest by lazy {
        val serviceConfiguration = serviceConfiguration

        // A code-flow request built once and shared by the login and logout intents. Its redirect
        // URI and scopes are also reused in the token request bodies.
        AuthRequest(
            configuration = serviceConfiguration,
            clientId = clientId,
            responseType = ResponseType.CODE.value,
            redirectUri = Uri.parse(redirectUri),
            scopes = SCOPES
        )
    }

    fun getIdToken(): String? {
        return authStateLocal.idToken
    }

    override fun isLoggedIn(): Boolean {
        return authStateLocal.isAuthorized()
    }

    override fun observeUserState(): Observable<UserState> {
        return userStateObservable
    }

    override fun logout(): Completable {
        // Makes a network call only when logged in and the token needs refreshing; the new token
        // is discarded. The stored state is not cleared here, which clearSession does.
        return if (isLoggedIn() && authStateLocal.needsTokenRefresh) {
            getAccessToken().ignoreElement()
        } else {
            Completable.complete()
        }
    }

    override fun getLoginIntent(): Intent {
        return authorizationService.getAuthorizationRequestIntent(authRequest)
    }

    override fun getSessionId(): String? {
        return authStateLocal.accessToken
    }

    override fun clearSession() {
        resetAuthState(false)
    }

    override fun getLogoutIntent(): Intent {
        val idToken = getIdToken()
        // The id token may be null and is passed on unchanged.
        return authorizationService.getEndSessionRequestIntent(idToken, authRequest)
    }

    override fun getCurrentUser(): User? {
        // Reading the subject forces its lazy creation; any state other than Connected gives null.
        return (userStateSubject.getValue() as? UserState.Connected)?.user
    }

    /**
     * Publishes the user read from the stored access token, or resets the session when that fails.
     */
    private val resultHandler = { error: Throwable? ->
        val user = readUserFromAccessToken()

        if (user != null && error == null) {
            // On success, Connected is emitted before the result is returned, so observers see the
            // new user before the caller's Single succeeds.
            userStateSubject.onNext(UserState.Connected(user))
            AuthResult.Success(user)
        } else {
            // refreshExpired is true when the prior state was not NotConnected, which tells
            // observers that a live session was lost.
            resetAuthState(refreshExpired = userStateSubject.value !is UserState.NotConnected)
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(
                    TokenExchangeException(
                        error.message,
                        error.cause
                    )
                )
            }
            AuthResult.Failure(
                error ?: Exception("Can't perform token from intent code")
            )
        }
    }

    override fun handleAuthResult(resultIntent: Intent): Single<User> {
        val data = resultIntent.data
        val request = authorizationService.lastRequest
        // Without a "code" query parameter, or with a "state" other than the last request's, no
        // request is made and the Single fails.
        val code = data?.getQueryParameter("code")?.takeIf { request != null && data.getQueryParameter("state") == request.state }
        // A present code is only accepted when a last request exists and the returned "state"
        // matches it; otherwise the Single fails with "code must not be null".
        return code?.let { authCode ->

            val exchangeBody = BodyToken.Exchange(
                grantType = GrantType.AUTHORIZATION_CODE.value,
                clientId = clientId,
                scopes = authRequest.scopes.joinToString(" "),
                code = authCode,
                redirectUri = authRequest.redirectUri.toString()
            )

            // Sends the last request's code verifier with the code. A failed request resets the
            // session before the error reaches the subscriber.
            authService.requestToken(
                grantType = exchangeBody.grantType,
                clientId = exchangeBody.clientId,
                scopes = exchangeBody.scopes,
                code = exchangeBody.code,
                refreshToken = null,
                redirectUri = exchangeBody.redirectUri,
                codeVerifier = request?.codeVerifier
            ).doOnError { resetAuthState(refreshExpired = userStateSubject.value !is UserState.NotConnected) }
                .map {
                    // The response must be stored before resultHandler runs, because resultHandler
                    // parses the access token from authStateLocal; reversing the order would read
                    // the old token.
                    authStateLocal.update(response = it)
                    saveAuthStateLocal(authStateLocal)
                    // A Failure is thrown inside map and becomes the Single's error, after
                    // resultHandler has reset the state.
                    when (val authResult = resultHandler.invoke(null)) {
                        is AuthResult.Success -> authResult.user
                        is AuthResult.Failure -> throw authResult.throwable
                    }
                }
        } ?: Single.error(Throwable("code must not be null"))
    }

    override fun refreshUserState(): Single<UserState> =
        (getSessionId()?.let { authService.getUserInfo("Bearer $it") }
            ?: readUserFromAccessToken()?.let { Single.just(it) }
            ?: Single.error(IllegalArgumentException("No connected user")))
            .map { user -> UserState.Connected(user) as UserState }
            .onErrorResumeNext { e ->
                Log.e(logTag(), "An error occured", e)
                // Only HTTP 401 triggers a refresh followed by a fresh call to this method, whose
                // own handler may refresh again. Any failure there, and every other error, ends as
                // NotConnected(false).
                if (e is HttpException && e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    getAccessToken()
                        .flatMap { refreshUserState() }
                        .onErrorReturn { UserState.NotConnected(false) }

                } else {
                    Single.just<UserState>(UserState.NotConnected(false))
                }
            }
            .doOnSuccess { userStateSubject.onNext(it) }

    override fun getBrowserTabsManager(): BrowserTabs {
        return browserTabsConfig
    }

    override fun getAccessToken(): Single<String> {
        // Uses the current refresh token as stored, which may be null after a reset.
        val refreshBody = BodyToken.Refresh(
            grantType = GrantType.REFRESH_TOKEN.value,
            clientId = clientId,
            refreshToken = authStateLocal.refreshToken,
            redirectUri = authRequest.redirectUri.toString()
        )
        return authService.requestToken(
            grantType = refreshBody.grantType,
            clientId = refreshBody.clientId,
            refreshToken = refreshBody.refreshToken,
            redirectUri = refreshBody.redirectUri,
            scopes = null,
            code = null,
            codeVerifier = null,
        )
            .onErrorReturn { ex ->
                Log.d(
                    "AuthOps",
                    "<- refresh response error"
                )
                Log.d("AuthOps", "EX = $ex")
                // Rethrowing here means this block only logs; the Single still fails and no
                // fallback value is returned.
                throw ex
            }
            .map {
                Log.d(
                    "AuthOps",
                    "<- refresh response"
                )
                Log.d("AuthOps", "AT present = ${it.accessToken != null}")
                Log.d("AuthOps", "RT present = ${it.refreshToken != null}")
                // Stored before resultHandler for the same reason as in the code exchange: the
                // handler reads the new access token from authStateLocal.
                authStateLocal.update(response = it)
                saveAuthStateLocal(authStateLocal)
                // Success yields the new access token; a response without one fails even though
                // the user was published.
                when (val authResult = resultHandler.invoke(null)) {
                    is AuthResult.Success -> it.accessToken
                        ?: throw IllegalArgumentException("AuthRepositoryImpl : accessToken must not be null ")
                    is AuthResult.Failure -> {
                        // resultHandler has already reset the session by this point; this records
                        // the failure as a refresh error.
                        FirebaseCrashlytics.getInstance().recordException(
                            TokenRefreshException(
                                authResult.throwable.message,
                                authResult.throwable.cause
                            )
                        )
                        throw authResult.throwable
                    }
                }
            }
    }

    private fun resetAuthState(refreshExpired: Boolean) {
        // Replaced and saved before emitting, so observers reacting to NotConnected already see
        // isLoggedIn return false.
        authStateLocal = AuthStateLocal()
        saveAuthStateLocal(authStateLocal)
        userStateSubject.onNext(UserState.NotConnected(refreshExpired))
    }

    companion object {
        /**
         * Sent in the exchange body joined by spaces: "openid profile email".
         */
        private val SCOPES = listOf("openid", "profile", "email")
    }

}
