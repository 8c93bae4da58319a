/*
 * Provides Moshi polymorphic factories for wishlist variations and flap discount values, both
 * keyed on "type", to be registered on a Moshi builder.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistVariation
import fr.tortevio.mobileapps.wishlist.shared.v0.product.FlapDiscountValue
import fr.tortevio.mobileapps.wishlist.shared.v0.product.FlapDiscountValueType

/**
 * The Moshi counterparts of the wishlist serializers: the subtype comes from the "type" field.
 */
object AppMoshi {

    private val variationPolymorph = PolymorphicJsonAdapterFactory.of(AppWishlistVariation::class.java, "type")
        .withSubtype(AppWishlistVariation.Color::class.java, AppWishlistVariation.Color.TYPE)
        .withSubtype(AppWishlistVariation.Size::class.java, AppWishlistVariation.Size.TYPE)

    /**
     * Labels are the wishlist FlapDiscountValueType names, matched exactly. A missing or
     * unregistered label makes fromJson throw, since no fallback is set.
     */
    private val flapDiscountValuePolymorph = PolymorphicJsonAdapterFactory.of(FlapDiscountValue::class.java, "type")
        .withSubtype(FlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.name)
        .withSubtype(FlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.name)

    /**
     * Both factories must be added to the builder that parses wishlist JSON.
     */
    val adapters: List<JsonAdapter.Factory> = listOf(variationPolymorph, flapDiscountValuePolymorph)
}
