/*
 * Navigation destination ids in one object, each a JvmField so Java reads a static field.
 */
package app.account.di

import com.tortevio.R

object AccountDestinations {
    @JvmField val webview = R.id.webview
    @JvmField val messageCenter = R.id.messageCenter
    @JvmField val preferences = R.id.preferences
    @JvmField val paymentCards = R.id.paymentCards
}
