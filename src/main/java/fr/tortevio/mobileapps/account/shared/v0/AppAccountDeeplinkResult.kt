/*
 * Models each kind of deeplink the app can handle as one variant of a sealed hierarchy, so code
 * that consumes a result can match every case exhaustively. Each variant carries an
 * AppDeeplinkType tag, and the hierarchy as a whole is encoded and decoded through the custom
 * AppDeeplinkResultSerializer.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.Serializable

/**
 * AppAccountDeeplinkResult defines all deeplinks type that can be handled inside the app
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppAccountDeeplinkResult {
    /**
     * Each variant declares this as a constructor parameter whose default is its own constant, so
     * a caller can still pass a different value.
     */
    abstract val type: AppDeeplinkType

    @Serializable
    data class AppStore(override val type: AppDeeplinkType = AppDeeplinkType.APPSTORE) :
        AppAccountDeeplinkResult()

    @Serializable
    data class BankCard(override val type: AppDeeplinkType = AppDeeplinkType.BANK_CARD) :
        AppAccountDeeplinkResult()

    @Serializable
    data class IdentifyAtLandmark(override val type: AppDeeplinkType = AppDeeplinkType.IDENTIFY_AT_LANDMARK) :
        AppAccountDeeplinkResult()

    @Serializable
    data class Invalid(override val type: AppDeeplinkType = AppDeeplinkType.INVALID) :
        AppAccountDeeplinkResult()

    /**
     * Groups the notification variants so a when branch can match both at once; being sealed, it
     * has no instances of its own.
     */
    @Serializable
    sealed class Notification : AppAccountDeeplinkResult() {
        @Serializable
        data class Center(override val type: AppDeeplinkType = AppDeeplinkType.NOTIFY_CENTER) :
            Notification()

        @Serializable
        data class Messages(override val type: AppDeeplinkType = AppDeeplinkType.NOTIFY_MESSAGES) :
            Notification()
    }

    @Serializable
    sealed class Order : AppAccountDeeplinkResult() {
        /**
         * The only Order variant carrying data: all three ids are required non-null strings
         * without defaults.
         */
        @Serializable
        data class OnlineDetail(
            val orderId: String,
            val subOrderId: String,
            val applicationId: String, override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_DETAIL
        ) : Order()

        @Serializable
        data class OnlineList(override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_LIST) :
            Order()

        @Serializable
        data class StoreList(override val type: AppDeeplinkType = AppDeeplinkType.ORDER_STORE_LIST) :
            Order()
    }

    @Serializable
    data class RateApp(override val type: AppDeeplinkType = AppDeeplinkType.RATE_APP) :
        AppAccountDeeplinkResult()

    @Serializable
    data class Voucher(override val type: AppDeeplinkType = AppDeeplinkType.VOUCHER) :
        AppAccountDeeplinkResult()

    /**
     * url, isExternal and subType must always be given, while requireAuthorization defaults to
     * false.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        val subType: WebEntryKey,
        override val type: AppDeeplinkType = AppDeeplinkType.WEBVIEW
    ) : AppAccountDeeplinkResult()
}
