/*
 * Models per-voucher tracking data as a sealed hierarchy whose variants each carry offer ids plus
 * provider-specific beacon or id fields; encoding and decoding of the base type go through
 * VoucherTrackingSerializer rather than a generated serializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = VoucherTrackingSerializer::class)
public sealed class VoucherTracking {

    /**
     * Each variant defaults this to its own constant, but a caller can pass another value, so type
     * and subclass can disagree.
     */
    public abstract val type: VoucherTrackingType

    public abstract val offerIds: List<String>

    @Serializable
    public data class Default(
        override val offerIds: List<String> = emptyList(),
        override val type: VoucherTrackingType = VoucherTrackingType.DEFAULT
    ) : VoucherTracking()

    @Serializable
    public data class Criteo(
        override val offerIds: List<String> = emptyList(),
        override val type: VoucherTrackingType = VoucherTrackingType.CRITEO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?
    ) : VoucherTracking()

    @Serializable
    public data class T2S(
        override val offerIds: List<String> = emptyList(),
        override val type: VoucherTrackingType = VoucherTrackingType.T2S,
        val trackingId: String?
    ) : VoucherTracking()

    @Serializable
    public data class Kamino(
        override val offerIds: List<String> = emptyList(),
        override val type: VoucherTrackingType = VoucherTrackingType.KAMINO,
        val onViewBeacon: String?,
        val onClickBeacon: String?,
        val onLoadBeacon: String?,
        val onBasketChangeBeacon: String?,
        val onWishlistBeacon: String?,
        val trackingId: String? = null,
        val onImpBeacon: String? = null,
        val onVideoBeacon: String? = null,
        val onPViewBeacon: String?
    ) : VoucherTracking()
}
