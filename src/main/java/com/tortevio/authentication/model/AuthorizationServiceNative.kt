/*
 * Builds browser intents for an OAuth authorization-code sign-in with PKCE and for logout, aimed
 * at a browser package that supports Custom Tabs. At construction it lists installed browsers,
 * ranks three preferred ones first, and picks the first that offers the Custom Tabs service. When
 * none does, it notes the list in Crashlytics. getAuthorizationRequestIntent must run before the
 * code exchange, since it stores the request's state and code verifier in lastRequest. Both
 * builders wrap the browser intent in an intent for RedirectUriReceiverActivity.
 */
package com.tortevio.authentication.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.util.getBrowserPackages
import app.util.logTag
import browser.BrowserIntent
import com.tortevio.authentication.activity.RedirectUriReceiverActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthorizationServiceNative(
    private val context: Context
) {

    /**
     * Sorting by a Boolean descending moves names containing any of the three ids to the front.
     * The sort is stable, so the order from getBrowserPackages is kept within each group.
     */
    private val packagesNameAvailable = context.getBrowserPackages()
        // Push Chrome, Brave and DuckDuckGo to the front
        .sortedByDescending {
            it.contains("com.android.chrome")
                    || it.contains("com.brave.browser")
                    || it.contains("com.duckduckgo.mobile.android")
        }

    /**
     * With ignoreDefault set, the default browser gets no priority, so the first package in the
     * sorted list that offers the Custom Tabs service wins. A null result means none does, and
     * BrowserIntent then receives a null package.
     */
    private val packageSupported = CustomTabsClient.getPackageName(
        context,
        packagesNameAvailable,
        true
    )

    init {
        Log.d(logTag(this), ": packageSupported : $packageSupported")

        if (packageSupported == null) {
            // Names are joined with ", ", and an empty list is recorded as the text null.
            val setBrowsersAvailable = packagesNameAvailable.joinToString { it }.ifEmpty { null }
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Browsers available", setBrowsersAvailable ?: "null")
        }
    }

    /**
     * Binds to the chosen browser's Custom Tabs service so that, once connected, it warms up and
     * prefetches targetUri. If the priority-preserving bind returns false, it retries once with
     * the plain bind. That retry passes false, so the recursion stops there. An exception goes to
     * Crashlytics and returns false at once with no retry, because return inside the inline
     * onFailure leaves this method.
     */
    private fun bindCustomTabsServiceAuth(targetUri: Uri, preservePriority: Boolean = true): Boolean {

        val customTabsServiceConnection: CustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onServiceDisconnected(componentName: ComponentName) = Unit

            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
                // Prefetch the target URL
                customTabsClient.warmup(0)
                customTabsClient.newSession(CustomTabsCallback())?.mayLaunchUrl(
                    targetUri, null, null
                )
            }
        }

        return runCatching {
            if (preservePriority) {
                CustomTabsClient.bindCustomTabsServicePreservePriority(
                    context,
                    packageSupported,
                    customTabsServiceConnection
                )
            } else {
                CustomTabsClient.bindCustomTabsService(
                    context,
                    packageSupported,
                    customTabsServiceConnection
                )
            }
        }.onFailure {
            val setBrowsersAvailable = packagesNameAvailable.joinToString { it }.ifEmpty { null }
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "Browsers available",
                    setBrowsersAvailable ?: "null"
                )
            FirebaseCrashlytics.getInstance().recordException(AuthorizationServiceException(it))
            return false
        }.getOrDefault(false).let { result ->
            if (preservePriority && !result) {
                bindCustomTabsServiceAuth(targetUri, preservePriority = false)
            } else {
                result
            }
        }
    }

    /**
     * The last authorization request: its redirect must hand back its state, and its code exchange
     * sends its PKCE code verifier. Null until a sign-in intent is requested.
     */
    var lastRequest: AuthorizationRequest? = null
        private set

    /**
     * Builds an AppAuth request only to get a fresh state and PKCE challenge, stores it in
     * lastRequest, then writes the authorization URI by hand. Each call replaces lastRequest, so
     * only the newest request's state and verifier remain. The response type is fixed to code, and
     * scopes are joined with spaces, so [openid, email] becomes "openid email".
     */
    fun getAuthorizationRequestIntent(authRequest: AuthRequest): Intent {

        // AppAuth's builder generates a new state and PKCE code verifier (S256) for each request.
        val request = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(authRequest.configuration.authorizationEndpoint, authRequest.configuration.tokenEndpoint),
            authRequest.clientId, ResponseType.CODE.value, authRequest.redirectUri
        ).build().also { lastRequest = it }

        val uri = with(authRequest.configuration.authorizationEndpoint.buildUpon()) {
            appendQueryParameter("client_id", authRequest.clientId)
            appendQueryParameter("redirect_uri", authRequest.redirectUri.toString())
            appendQueryParameter("response_type", ResponseType.CODE.value)
            appendQueryParameter("scope", authRequest.scopes.joinToString(" "))
            appendQueryParameter("state", request.state)
            appendQueryParameter("code_challenge", request.codeVerifierChallenge)
            appendQueryParameter("code_challenge_method", request.codeVerifierChallengeMethod)
            build()
        }

        Log.d(logTag(this), "getAuthorizationRequestIntent: $uri")

        val browserIntent = BrowserIntent(
            browserPackage = packageSupported,
            uri = uri
        ).intent

        // The caller receives an intent for RedirectUriReceiverActivity, with the browser intent
        // carried as the KEY_AUTH_INTENT extra.
        val i = Intent(context, RedirectUriReceiverActivity::class.java)
        i.putExtra("KEY_AUTH_INTENT", browserIntent)

        return i
    }

    /**
     * Builds the logout URI from logoutEndpoint, passing the ID token as id_token_hint and reusing
     * the authorization redirect URI as the post-logout redirect. It leaves lastRequest unchanged.
     */
    fun getEndSessionRequestIntent(tokenId: String?, authRequest: AuthRequest): Intent {

        val uri = with(authRequest.configuration.logoutEndpoint.buildUpon()) {
            appendQueryParameter("client_id", authRequest.clientId)
            appendQueryParameter("id_token_hint", tokenId)
            appendQueryParameter("post_logout_redirect_uri", authRequest.redirectUri.toString())
            build()
        }

        // The query, which holds the ID token hint, is cleared so only the endpoint is logged.
        Log.d(logTag(this), "getEndSessionRequestIntent: ${uri.buildUpon().clearQuery().build()}")

        val browserIntent = BrowserIntent(
            browserPackage = packageSupported,
            uri = uri
        ).intent

        val i = Intent(context, RedirectUriReceiverActivity::class.java)
        i.putExtra("KEY_AUTH_INTENT", browserIntent)

        return i
    }

    /**
     * Wraps a bind failure before it is recorded in Crashlytics.
     */
    class AuthorizationServiceException(t: Throwable) : RuntimeException(t)
    class PrepareSignInIntentException : RuntimeException()
}
