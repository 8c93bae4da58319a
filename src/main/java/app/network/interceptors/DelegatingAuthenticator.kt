package app.network.interceptors

import okhttp3.Authenticator

/**
 * Provide a basic way to decorate an Authenticator.
 */
abstract class DelegatingAuthenticator(private val authenticator: Authenticator) : Authenticator {
    /**
     * Exposes the wrapped authenticator. Subclasses still implement authenticate themselves.
     */
    internal val delegateAuthenticator
        get() = authenticator
}
