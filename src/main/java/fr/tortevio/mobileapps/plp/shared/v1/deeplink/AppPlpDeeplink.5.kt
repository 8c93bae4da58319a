package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * Every subclass is serialized through AppPlpDeeplinkSerializer, not the generated polymorphic
 * serializer.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
	/**
	 * Each subclass defaults this to its own case, so no-argument construction yields the matching
	 * type.
	 */
	abstract val type: AppPlpDeeplinkType

	@Serializable
	sealed class Order : AppPlpDeeplink() {

		@Serializable
		data class OnlineDetail(
			val orderId: String,
			val subOrderId: String,
			val applicationId: String,
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_ONLINE_DETAIL,
		) : Order()

		@Serializable
		data class OnlineList(
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_ONLINE_LIST,
		) : Order()

		@Serializable
		data class StoreList(
			override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ORDER_STORE_LIST,
		) : Order()
	}
}
