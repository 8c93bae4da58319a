package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Encoding goes through AppDeeplinkResultSerializer, not the default sealed-class handling.
 */
@Serializable(AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    /**
     * Each subclass defaults this to its own AppDeeplinkType, so callers can omit it.
     */
    abstract val type: AppDeeplinkType

    @Serializable
    sealed class Order : AppDeeplinkResult() {

        @Serializable
        data class OnlineList(
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_LIST
        ) : Order()

        @Serializable
        data class StoreList(
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_STORE_LIST
        ) : Order()

        @Serializable
        data class OnlineDetail(
            val orderId: String,
            val subOrderId: String,
            val applicationId: String,
            override val type: AppDeeplinkType = AppDeeplinkType.ORDER_ONLINE_DETAIL
        ) : Order()

    }

}
