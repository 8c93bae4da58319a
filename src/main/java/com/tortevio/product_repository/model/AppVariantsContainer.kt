/*
 * Holds a list of AppVariantInfo entries in one value-equal container.
 */
package com.tortevio.product_repository.model

import fr.tortevio.mobileapps.product.shared.v0.AppVariantInfo

data class AppVariantsContainer(val variants: List<AppVariantInfo>)
