/*
 * Maps backend offer, unit price and flap models into this package's UI types. toPriceUi returns
 * null when the price model or its price is missing. The three unit price mappers all delegate to
 * Pricing.fromAmount, and toFlapUi fills absent fields with defaults.
 */
package com.tortevio.design.state

import app.offer.ProductFlapState
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPackagingUnitPrice
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlap
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpPackagingUnitPrice
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductPackagingUnitPrice

/**
 * The crossed price uses the main price's currency code. When it is missing, oldPrice is null and
 * PriceUi.status gives the plain price color.
 */
fun AppPdpOffer.toPriceUi() = priceModel?.let { model ->
    MonetaryAmount.createOrNull(model.price, model.currency)?.let {
        val unitPrice = packagingUnitPrice?.toPdpPricing()
        PriceUi(
            price = it,
            unitPrice = unitPrice,
            from = model.from ?: false,
            oldPrice = MonetaryAmount.createOrNull(model.crossedPrice, model.currency),
        )
    }
}

fun AppPlpProductPackagingUnitPrice.toPlpPricing() = Pricing.fromAmount(price, currency, unit)

fun AppPdpPackagingUnitPrice.toPdpPricing() = Pricing.fromAmount(price, currency, unit)

fun AppProductPackagingUnitPrice.toZenrolixPricing() = Pricing.fromAmount(price, currency, unit)

/**
 * Missing id, label and text color become empty strings, and a missing position becomes
 * Int.MAX_VALUE, which compares greater than any position that is set.
 */
fun AppPdpFlap.toFlapUi() =
    ProductFlapState(
        id = id ?: "",
        label = label ?: "",
        textColor = textColor ?: "",
        description = description,
        url = url,
        position = position ?: Int.MAX_VALUE
    )
