/*
 * Supplies Moshi adapter factories that decode deeplink results by their "type" label, matching
 * what AppDeeplinkResultSerializer does for kotlinx.serialization. Callers add these factories to
 * a Moshi builder, and the polymorphic factory then reads "type" to pick the subclass.
 */
package fr.tortevio.mobileapps.account.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AppMoshi {

    /**
     * Each label must equal an AppDeeplinkType name. An unknown label decodes to the default, and
     * the single Invalid instance built here is returned every time, so it is shared by all
     * callers.
     */
    private val appAccountDeeplinkPoly =
        PolymorphicJsonAdapterFactory.of(AppAccountDeeplinkResult::class.java, "type")
            .withSubtype(AppAccountDeeplinkResult.Invalid::class.java,
                "INVALID")
            .withSubtype(AppAccountDeeplinkResult.AppStore::class.java,
                "APPSTORE")
            .withSubtype(AppAccountDeeplinkResult.RateApp::class.java,
                "RATE_APP")
            .withSubtype(AppAccountDeeplinkResult.Webview::class.java,
                "WEBVIEW")
            .withSubtype(AppAccountDeeplinkResult.Order.StoreList::class.java,
                "ORDER_STORE_LIST")
            .withSubtype(AppAccountDeeplinkResult.Order.OnlineList::class.java,
                "ORDER_ONLINE_LIST")
            .withSubtype(AppAccountDeeplinkResult.Order.OnlineDetail::class.java,
                "ORDER_ONLINE_DETAIL")
            .withSubtype(AppAccountDeeplinkResult.Voucher::class.java,
                "VOUCHER")
            .withSubtype(AppAccountDeeplinkResult.IdentifyAtLandmark::class.java,
                "IDENTIFY_AT_LANDMARK")
            .withSubtype(AppAccountDeeplinkResult.Notification.Messages::class.java,
                "NOTIFY_MESSAGES")
            .withSubtype(AppAccountDeeplinkResult.Notification.Center::class.java,
                "NOTIFY_CENTER")
            .withSubtype(AppAccountDeeplinkResult.BankCard::class.java,
                "BANK_CARD")
            .withDefaultValue(AppAccountDeeplinkResult.Invalid())

    /**
     * Built lazily on first access, and it holds only the deeplink factory.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(appAccountDeeplinkPoly)
    }
}
