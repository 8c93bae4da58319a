/*
 * Matches a product whose id equals the given id exactly, for use as a filter lambda.
 */
package com.tortevio.online.plp

import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1

internal class ProductIdPredicate(val id: String) : (AppPlpProductV1) -> Boolean {

    override fun invoke(product: AppPlpProductV1): Boolean {
        return product.id == id
    }
}
