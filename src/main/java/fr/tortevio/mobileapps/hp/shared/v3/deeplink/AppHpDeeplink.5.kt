package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * All subtypes are encoded and decoded through AppHpDeeplinkSerializer instead of the default
 * polymorphic format.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink() {
    /**
     * Each subtype defaults this to its own constant, so callers need not pass it.
     */
    abstract val type: AppHpDeeplinkType

    @Serializable
    sealed class Order : AppHpDeeplink() {
        @Serializable
        data class OnlineList(override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_ONLINE_LIST) : Order()

        @Serializable
        data class OnlineDetail(
            val orderId: String,
            val subOrderId: String,
            val applicationId: String,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_ONLINE_DETAIL,
        ) : Order()

        @Serializable
        data class StoreList(override val type: AppHpDeeplinkType = AppHpDeeplinkType.ORDER_STORE_LIST) : Order()
    }
}
