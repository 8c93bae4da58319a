/*
 * Supplies Moshi adapter factories so that JSON discount values decode into the matching
 * FlapDiscountValue subtype. Callers are expected to register the adapters list on their Moshi
 * builder.
 */
package fr.tortevio.mobileapps.favorites.shared.v0

import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValue
import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValueType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Locale

object AppMoshi {

    // Picks the FlapDiscountValue subtype from the upper-cased "type" label
    private val appFavoritesFlapDiscountValuePolymorphic: PolymorphicJsonAdapterFactory<FlapDiscountValue> =
        PolymorphicJsonAdapterFactory.of(FlapDiscountValue::class.java, "type")
            .withSubtype(
                FlapDiscountValue.RawAmount::class.java,
                FlapDiscountValueType.RAW_AMOUNT.toString().uppercase(Locale.ROOT)
            )
            .withSubtype(
                FlapDiscountValue.Percentage::class.java,
                FlapDiscountValueType.PERCENTAGE.toString().uppercase(Locale.ROOT)
            )

    /**
     * Built on first access, then reused; it holds only the discount polymorphism factory.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(appFavoritesFlapDiscountValuePolymorphic)
    }
}
