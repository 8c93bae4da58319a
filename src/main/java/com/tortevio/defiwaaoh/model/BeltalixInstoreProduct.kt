package com.tortevio.defiwaaoh.model

import fr.tortevio.mobileapps.beltalix.shared.v0.EanNumber

/**
 * Keeps the input order; empty input gives an empty list.
 */
fun List<EanNumber>.toListBeltalixInstoreProduct() = map { it.toBeltalixInstoreProduct() }
/**
 * Passed by position: number first, then label.
 */
fun EanNumber.toBeltalixInstoreProduct() = BeltalixInstoreProduct(number, label)

/**
 * A product sold in store that counts for the challenge, shown by its EAN and label.
 */
data class BeltalixInstoreProduct(val ean: String, val label: String?)
