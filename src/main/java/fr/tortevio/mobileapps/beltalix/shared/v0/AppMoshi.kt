/*
 * Builds the list of Moshi adapter factories for the beltalix polymorphic types. Four of the five
 * factories choose a subclass by matching the JSON "type" string against registered labels. The
 * fifth sends every request for BaseBeltalixItem to the WaoohProduct adapter. The factories act
 * only once adapters is added to a Moshi builder.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The Moshi counterparts of the beltalix serializers: each factory picks the subtype from the same
 * key and labels.
 */
object AppMoshi {

    /** Like kotlinx.serialization's sealed-class default, the label is the subclass's qualified name. */
    private val challengePolymorph = PolymorphicJsonAdapterFactory.of(AppBeltalixChallenge::class.java, "type")
        .withSubtype(AppBeltalixChallenge.Frequency::class.java, AppBeltalixChallenge.Frequency::class.qualifiedName!!)
        .withSubtype(AppBeltalixChallenge.Step::class.java, AppBeltalixChallenge.Step::class.qualifiedName!!)

    /** As in BaseBeltalixItemSerializer, every item is read as a product. */
    private val baseItemFactory = JsonAdapter.Factory { type, _, moshi ->
        if (Types.getRawType(type) == BaseBeltalixItem::class.java) moshi.adapter(WaoohProduct::class.java) else null
    }

    /**
     * Labels come from each subclass's TYPE constant, so the JSON value must equal that constant
     * exactly.
     */
    private val variationPolymorph = PolymorphicJsonAdapterFactory.of(BeltalixVariation::class.java, "type")
        .withSubtype(BeltalixVariation.Color::class.java, BeltalixVariation.Color.TYPE)
        .withSubtype(BeltalixVariation.Size::class.java, BeltalixVariation.Size.TYPE)

    /**
     * Labels are the enum constant names; for example "CRITEO" selects Criteo. No default subtype
     * is set, so a missing or unlisted type makes Moshi fail.
     */
    private val trackingPolymorph = PolymorphicJsonAdapterFactory.of(BeltalixTracking::class.java, "type")
        .withSubtype(BeltalixTracking.Default::class.java, BeltalixTrackingType.DEFAULT.name)
        .withSubtype(BeltalixTracking.Criteo::class.java, BeltalixTrackingType.CRITEO.name)
        .withSubtype(BeltalixTracking.T2S::class.java, BeltalixTrackingType.T2S.name)
        .withSubtype(BeltalixTracking.Kamino::class.java, BeltalixTrackingType.KAMINO.name)

    /**
     * Same scheme, using the FlapDiscountValueType names "PERCENTAGE" and "RAW_AMOUNT".
     */
    private val flapDiscountValuePolymorph = PolymorphicJsonAdapterFactory.of(BeltalixFlapDiscountValue::class.java, "type")
        .withSubtype(BeltalixFlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.name)
        .withSubtype(BeltalixFlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.name)

    val adapters: List<JsonAdapter.Factory> = listOf(
        challengePolymorph,
        baseItemFactory,
        variationPolymorph,
        trackingPolymorph,
        flapDiscountValuePolymorph,
    )
}
