/*
 * Wraps a list of BasePdp entries as one value-equal result object.
 */
package com.tortevio.product_repository.model

import fr.tortevio.mobileapps.product.shared.v0.BasePdp

data class AppProductsResult(val products: List<BasePdp>)
