/*
 * Sealed set of states a merchandising slot can be in: empty, or one of three product lists with a
 * position and an optional title. Sponsored and Butterfly also carry optional metadata and custom
 * dimensions, so a when over this type must handle four cases.
 */
package com.tortevio.product.detail.model.merch

import labeltext.LabelText as CustomDimensions
import com.tortevio.product.detail.model.PagedProduct

sealed class MerchandisingState {
    /**
     * Singleton with no data, used when there is nothing to show.
     */
    object Empty : MerchandisingState()

    data class Recommended(
        val title: String?,
        val products: List<PagedProduct.Recommendation>,
        val position: Int
    ) : MerchandisingState()

    data class Sponsored(
        val title: String?,
        val products: List<PagedProduct.Sponsored>,
        val metadata: CriteoMetadata?,
        val position: Int,
        val customDim: CustomDimensions
    ) : MerchandisingState()

    data class Butterfly(
        val products: List<PagedProduct.ButterflyProduct>,
        val metadata: CriteoMetadata?,
        val rendering: ButterflyRendering?,
        val position: Int,
        val customDim: CustomDimensions
    ) : MerchandisingState()
}
