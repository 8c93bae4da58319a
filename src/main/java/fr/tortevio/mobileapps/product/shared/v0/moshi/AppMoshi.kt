/*
 * Builds one Moshi PolymorphicJsonAdapterFactory per sealed product page hierarchy and exposes
 * them in adapters for registration on a Moshi builder. Each factory names the key holding the
 * label, "type" or "featureType", and maps each label to one subclass. Labels come from TYPE
 * constants or enum constant names, so renaming a constant changes the JSON that is accepted. No
 * factory sets a fallback, so an unregistered label makes fromJson throw JsonDataException.
 * AppPdpProduct is registered twice in basePdpPolymorph; when writing, Moshi uses the first label
 * registered for the class, so a product is written with PRODUCT_TYPE.
 */
package fr.tortevio.mobileapps.product.shared.v0.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.product.shared.v0.AppPdpArticle
import fr.tortevio.mobileapps.product.shared.v0.AppPdpBundle
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFeature
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlapDiscountValue
import fr.tortevio.mobileapps.product.shared.v0.AppPdpProduct
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSubFeature
import fr.tortevio.mobileapps.product.shared.v0.AppPdpTracking
import fr.tortevio.mobileapps.product.shared.v0.AppPdpVariation
import fr.tortevio.mobileapps.product.shared.v0.BasePdp
import fr.tortevio.mobileapps.product.shared.v0.FlapDiscountValueType
import fr.tortevio.mobileapps.product.shared.v0.ProductItemType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselFlapDiscountValue
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselProductTrackingType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselType
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselVariation

/**
 * The Moshi counterparts of the product page serializers: each factory picks the subtype from the
 * same key and labels as the kotlinx serializer of that type.
 */
object AppMoshi {

    /** VARIANT and PRODUCT both read as AppPdpProduct. */
    private val basePdpPolymorph = PolymorphicJsonAdapterFactory.of(BasePdp::class.java, "type")
        .withSubtype(AppPdpArticle::class.java, ProductItemType.ARTICLE_TYPE)
        .withSubtype(AppPdpProduct::class.java, ProductItemType.PRODUCT_TYPE)
        .withSubtype(AppPdpProduct::class.java, ProductItemType.VARIANT_TYPE)
        .withSubtype(AppPdpBundle::class.java, ProductItemType.BUNDLE_TYPE)

    /**
     * Uses the same TYPE constants that AppPdpTrackingSerializer matches, so both libraries accept
     * the same Default and T2S payloads.
     */
    private val trackingPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpTracking::class.java, "type")
        .withSubtype(AppPdpTracking.Default::class.java, AppPdpTracking.Default.TYPE)
        .withSubtype(AppPdpTracking.T2S::class.java, AppPdpTracking.T2S.TYPE)

    /**
     * Only Color and Size are registered, so a variation with any other type value fails the parse
     * instead of being skipped.
     */
    private val variationPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpVariation::class.java, "type")
        .withSubtype(AppPdpVariation.Color::class.java, AppPdpVariation.Color.TYPE)
        .withSubtype(AppPdpVariation.Size::class.java, AppPdpVariation.Size.TYPE)

    /**
     * The three rating states share one key, and each TYPE constant is the only link between label
     * and class. The constants must stay distinct, or withSubtype throws IllegalArgumentException
     * on the duplicate label.
     */
    private val ratingPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpRating::class.java, "type")
        .withSubtype(AppPdpRating.Reviewed::class.java, AppPdpRating.Reviewed.TYPE)
        .withSubtype(AppPdpRating.NotReviewed::class.java, AppPdpRating.NotReviewed.TYPE)
        .withSubtype(AppPdpRating.DoNotReview::class.java, AppPdpRating.DoNotReview.TYPE)

    /**
     * Moshi compares labels exactly, so JSON must spell RAW_AMOUNT or PERCENTAGE just as the
     * FlapDiscountValueType constants are written.
     */
    private val flapDiscountValuePolymorph = PolymorphicJsonAdapterFactory.of(AppPdpFlapDiscountValue::class.java, "type")
        .withSubtype(AppPdpFlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.name)
        .withSubtype(AppPdpFlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.name)

    /**
     * Reads "featureType", the key AppPdpFeatureSerializer inspects. A payload that only sets
     * "type" fails with a missing-label error.
     */
    private val featurePolymorph = PolymorphicJsonAdapterFactory.of(AppPdpFeature::class.java, "featureType")
        .withSubtype(AppPdpFeature.Default::class.java, AppPdpFeature.Default.TYPE)
        .withSubtype(AppPdpFeature.Nutritional::class.java, AppPdpFeature.Nutritional.TYPE)

    /**
     * Sub-features also key on "featureType" and have four subclasses.
     * NutritionalAttributeContainer and Nutritional each need their own TYPE label.
     */
    private val subFeaturePolymorph = PolymorphicJsonAdapterFactory.of(AppPdpSubFeature::class.java, "featureType")
        .withSubtype(AppPdpSubFeature.Default::class.java, AppPdpSubFeature.Default.TYPE)
        .withSubtype(AppPdpSubFeature.Technical::class.java, AppPdpSubFeature.Technical.TYPE)
        .withSubtype(AppPdpSubFeature.NutritionalAttributeContainer::class.java,
            AppPdpSubFeature.NutritionalAttributeContainer.TYPE)
        .withSubtype(AppPdpSubFeature.Nutritional::class.java, AppPdpSubFeature.Nutritional.TYPE)

    /**
     * Labels are AppPdpCarouselType names, mirroring the valueOf lookup in
     * AppCarouselItemSerializer. The when there is exhaustive, so the compiler flags a new enum
     * constant there, but nothing here does: a missing withSubtype only shows up as a parse
     * failure.
     */
    private val carouselPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpCarousel::class.java, "type")
        .withSubtype(AppPdpCarousel.AppProductLot::class.java, AppPdpCarouselType.PRODUCT_LOT.name)
        .withSubtype(AppPdpCarousel.AppBundle::class.java, AppPdpCarouselType.BUNDLE.name)
        .withSubtype(AppPdpCarousel.AppBundleVirtual::class.java, AppPdpCarouselType.BUNDLE_VIRTUAL.name)
        .withSubtype(AppPdpCarousel.AppRecommendation::class.java, AppPdpCarouselType.RECOMMENDATION.name)
        .withSubtype(AppPdpCarousel.AppPanoply::class.java, AppPdpCarouselType.PANOPLY.name)
        .withSubtype(AppPdpCarousel.AppBranoTixSponsored::class.java, AppPdpCarouselType.RETAIL_MEDIA_SPONSORED.name)
        .withSubtype(AppPdpCarousel.AppBranoTixDisplay::class.java, AppPdpCarouselType.RETAIL_MEDIA_DISPLAY.name)
        .withSubtype(AppPdpCarousel.AppBranoTixVideo::class.java, AppPdpCarouselType.RETAIL_MEDIA_VIDEO.name)

    /**
     * Covers KAMINO as well, which the page-level trackingPolymorph does not register.
     */
    private val carouselTrackingPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpCarouselTracking::class.java, "type")
        .withSubtype(AppPdpCarouselTracking.Default::class.java, AppPdpCarouselProductTrackingType.DEFAULT.name)
        .withSubtype(AppPdpCarouselTracking.T2S::class.java, AppPdpCarouselProductTrackingType.T2S.name)
        .withSubtype(AppPdpCarouselTracking.Kamino::class.java, AppPdpCarouselProductTrackingType.KAMINO.name)

    /**
     * Bound to the carousel's own variation base type. It can sit beside variationPolymorph in one
     * Moshi instance because each factory answers only for its exact base type.
     */
    private val carouselVariationPolymorph = PolymorphicJsonAdapterFactory.of(AppPdpCarouselVariation::class.java, "type")
        .withSubtype(AppPdpCarouselVariation.Color::class.java, AppPdpCarouselVariation.Color.TYPE)
        .withSubtype(AppPdpCarouselVariation.Size::class.java, AppPdpCarouselVariation.Size.TYPE)

    /**
     * Reuses the product package's FlapDiscountValueType names, so carousel and page discount
     * values accept identical labels.
     */
    private val carouselFlapDiscountValuePolymorph =
        PolymorphicJsonAdapterFactory.of(AppPdpCarouselFlapDiscountValue::class.java, "type")
            .withSubtype(AppPdpCarouselFlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.name)
            .withSubtype(AppPdpCarouselFlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.name)

    /**
     * List order does not affect lookup, since each factory returns null for any type other than
     * its own base type. All eleven must be added to the builder that creates the Moshi instance
     * used for product page JSON.
     */
    val adapters: List<JsonAdapter.Factory> = listOf(
        basePdpPolymorph,
        trackingPolymorph,
        variationPolymorph,
        ratingPolymorph,
        flapDiscountValuePolymorph,
        featurePolymorph,
        subFeaturePolymorph,
        carouselPolymorph,
        carouselTrackingPolymorph,
        carouselVariationPolymorph,
        carouselFlapDiscountValuePolymorph,
    )
}
