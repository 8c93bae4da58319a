/*
 * Re-adds a pending product to the cart once a page of products has loaded, then passes that same
 * page on; it is chained by flatMap after each page request. It looks up model.addedProductId
 * among the page's products. If that product has a best offer, the offer is added at one more than
 * its current quantity; otherwise the page is returned unchanged.
 */
package com.tortevio.online.plp

import com.tortevio.android.cart.model.AddProduct
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class AddProductToCartFunction(private val model: PLPViewModel) :
    Function<AppPlpV1, SingleSource<out AppPlpV1>> {

    override fun apply(pagedProductContent: AppPlpV1): SingleSource<out AppPlpV1> {
        // With no match, productId becomes an empty string, but the offer lookup below is then
        // null too, so the empty id is never sent.
        val productId = pagedProductContent.data.filterIsInstance(AppPlpProductV1::class.java)
            .firstOrNull { productV1 -> productV1.id == model.addedProductId }
            ?.id ?: ""

        val offer = pagedProductContent.data.filterIsInstance(AppPlpProductV1::class.java)
            .firstOrNull { productV1 -> productV1.id == model.addedProductId }
            ?.bestOffer

        return if (offer == null) {
            Single.just(pagedProductContent)
        } else {
            // A failed add is swallowed by onErrorReturnItem, so the page still reaches the list;
            // on success ReturnPlpFunction drops the cart and re-emits the page.
            model.cartManager.addProduct(
                AddProduct(
                    productId,
                    offer.id,
                    model.quantityFn(productId, offer.id) + 1
                )
            )
                .map(ReturnPlpFunction(pagedProductContent))
                .onErrorReturnItem(pagedProductContent)

        }

    }

}
