/*
 * Models coupon events as a sealed hierarchy whose subclasses fill in their own type field by
 * default, which AppCouponEventSerializer later reads to pick the concrete class.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = AppCouponEventSerializer::class)
sealed class AppCouponEvent {
    abstract val type: AppEventType

    @Serializable
    data class Ping(
        override val type: AppEventType = AppEventType.PING,
    ) : AppCouponEvent()

    @Serializable
    data class AppData(
        @Contextual val appCoupon: AppCoupon,
        override val type: AppEventType = AppEventType.APP_DATA,
    ) : AppCouponEvent()

}
