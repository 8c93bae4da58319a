/*
 * Maps a DTO and a product price into MonetaryAmount, and both fall back to the currency of
 * Locale.FRANCE when no code is given.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.MonetaryAmountDTO
import com.tortevio.core.extension.MappingException
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPrice
import java.util.Currency
import java.util.Locale

fun MonetaryAmountDTO.toMonetaryAmount(): MonetaryAmount {
    // A null DTO amount throws MappingException, and any other amount is converted to Int before
    // it reaches Amount.cent.
    val amount = amount?.toInt()?.let { Amount.cent(it)}
        ?: throw MappingException("[MonetaryAmountDTO] amount can't be null")

    val currency = currency?.let { Currency.getInstance(it) }
        ?: Currency.getInstance(Locale.FRANCE)

    return MonetaryAmount(amount, currency)
}

fun AppPlpProductPrice.toMonetaryAmount(): MonetaryAmount {
    // Unlike the DTO mapping, which passes an Int to Amount.cent, this passes price directly to
    // Amount.unit.
    val amount = Amount.unit(price)

    val currency = currency?.let { Currency.getInstance(it) }
        ?: Currency.getInstance(Locale.FRANCE)

    return MonetaryAmount(amount, currency)
}
