/*
 * Builds Moshi polymorphic adapter factories for the voucher and coupon-event hierarchies and
 * exposes them as one list to add to a Moshi builder. Each factory reads the "type" JSON field and
 * maps its string label to one registered subclass. No default adapter is set, so a label that is
 * not listed fails to decode instead of falling back.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object AppMoshi {
    private val appBaseVoucherItemPolymorph = PolymorphicJsonAdapterFactory
        .of(BaseVoucherItem::class.java, "type")
        .withSubtype(VoucherProduct::class.java, "PRODUCT")

    /**
     * These labels come from FlapDiscountValueType.toString(), which for an enum gives the
     * constant name unless that enum overrides it.
     */
    private val appVoucherFlapDiscountValuePolymorphic = PolymorphicJsonAdapterFactory
        .of(VoucherFlapDiscountValue::class.java, "type")
        .withSubtype(VoucherFlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.toString())
        .withSubtype(VoucherFlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.toString())
    private val appVoucherVariation = PolymorphicJsonAdapterFactory
        .of(VoucherVariation::class.java, "type")
        .withSubtype(VoucherVariation.Color::class.java, "COLOR")
        .withSubtype(VoucherVariation.Size::class.java, "SIZE")

    private val appVoucherTrackingPolymorph =
        PolymorphicJsonAdapterFactory
            .of(
                VoucherTracking::class.java,
                "type"
            )
            .withSubtype(VoucherTracking.Default::class.java, "DEFAULT")
            .withSubtype(VoucherTracking.T2S::class.java, "T2S")
            .withSubtype(
                VoucherTracking.Kamino::class.java,
                "KAMINO"
            )
            .withSubtype(
                VoucherTracking.Criteo::class.java,
                "CRITEO"
            )

    /**
     * Uses the same PING and APP_DATA labels as AppCouponEventSerializer, so the Moshi and kotlinx
     * paths read the same wire format.
     */
    private val appCouponEventPoly =
        PolymorphicJsonAdapterFactory
            .of(
                AppCouponEvent::class.java,
                "type"
            )
            .withSubtype(
                AppCouponEvent.Ping::class.java,
                "PING"
            )
            .withSubtype(
                AppCouponEvent.AppData::class.java,
                "APP_DATA"
            )

    /**
     * The list is built on first access and then cached, so every caller gets the same instance.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(
            appBaseVoucherItemPolymorph,
            appVoucherFlapDiscountValuePolymorphic,
            appVoucherVariation,
            appVoucherTrackingPolymorph,
            appCouponEventPoly,
        )
    }
}
