/*
 * Sealed hierarchy of substitution effects that repeats every data-carrying action case and adds
 * offer and store-locator cases. DisableShimmer and OpenStoreLocator are data objects, so their
 * toString prints the plain name.
 */
package com.tortevio.product.substitution

import android.net.Uri
import com.tortevio.design.state.OfferState
import java.io.File

sealed class SubstitutionEffect {
    data object DisableShimmer : SubstitutionEffect()

    data class OpenDialog(val title: String, val message: String) : SubstitutionEffect()
    data class ProductSelected(val productId: String, val offersIds: List<String>) :
        SubstitutionEffect()

    data class OpenAddToWishList(
        val productId: String,
        val productName: String,
    ) : SubstitutionEffect()

    data class RefreshCell(val position: Int) : SubstitutionEffect()
    /**
     * Pairs a discount-state offer with the seller id and delivery channel, both plain strings.
     */
    data class OpenProductOffer(
        val state: OfferState.DiscountState,
        val sellerId: String,
        val deliveryChannel: String,
    ) : SubstitutionEffect()

    data class OpenPririVan(val productId: String) : SubstitutionEffect()

    data object OpenStoreLocator : SubstitutionEffect()
    /**
     * Same two external targets as the action side, kept as a separate effect type.
     */
    sealed class OpenExternal : SubstitutionEffect() {
        data class ActionView(val url: Uri) : OpenExternal()
        data class OpenPdf(val file: File) : OpenExternal()
    }
}
