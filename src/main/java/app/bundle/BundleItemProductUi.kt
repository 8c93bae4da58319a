/*
 * Immutable display data for one bundle product, with nullable optional fields.
 */
package app.bundle

import com.tortevio.design.state.PriceUi

data class BundleItemProductUi(
    val id: String,
    val imageUrl : String,
    val name: CharSequence?,
    val priceUi: PriceUi?,
    val warrantyDuration: String?
)
