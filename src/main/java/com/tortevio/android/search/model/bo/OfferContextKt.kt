/*
 * Maps context and seller DTOs. A seller lacking id or name becomes null, external defaults to
 * false, and a missing store reference gives an empty string.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.ContextDTO
import com.tortevio.android.search.model.dto.SellerDTO

fun ContextDTO.toOfferContext() = OfferContext(
        deliveryChannel,
        seller.toOfferSeller()
)

fun SellerDTO.toOfferSeller(): OfferSeller? {
    if (id == null || name == null) return null
    return OfferSeller(
        external ?: false,
        id!!,
        name!!,
        type,
        storeReference?.id ?: ""
    )
}
