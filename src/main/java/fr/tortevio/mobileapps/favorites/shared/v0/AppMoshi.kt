package fr.tortevio.mobileapps.favorites.shared.v0

import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValue
import fr.tortevio.mobileapps.favorites.shared.v0.product.FlapDiscountValueType
import uf.h_2
import vf.b_2
import java.util.Locale

/**
 * Labels are upper-cased with Locale.ROOT so the expected "type" values stay the same whatever the
 * device locale.
 */
object AppMoshi {

    // Picks the FlapDiscountValue subtype from the upper-cased "type" label
    private val appFavoritesFlapDiscountValuePolymorphic: b_2<FlapDiscountValue> =
        b_2.c(FlapDiscountValue::class.java, "type")
            .f(
                FlapDiscountValue.RawAmount::class.java,
                FlapDiscountValueType.RAW_AMOUNT.toString().uppercase(Locale.ROOT)
            )
            .f(
                FlapDiscountValue.Percentage::class.java,
                FlapDiscountValueType.PERCENTAGE.toString().uppercase(Locale.ROOT)
            )

    /**
     * Built on first access and then reused for every later read.
     */
    val adapters: List<h_2.d_2> by lazy {
        listOf(appFavoritesFlapDiscountValuePolymorphic)
    }
}
