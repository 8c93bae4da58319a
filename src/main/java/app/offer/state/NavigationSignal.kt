/*
 * Navigation outcomes as throwable signals: no data, or a redirect URL.
 */
package app.offer.state

sealed class NavigationSignal : Throwable() {

    data object NoData : NavigationSignal()

    data class UrlRedirection(val url: String) : NavigationSignal()
}
