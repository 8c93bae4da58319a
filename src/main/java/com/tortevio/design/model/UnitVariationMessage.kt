package com.tortevio.design.model

import app.res.DateFormatResIds
import com.tortevio.core.TextResource
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation

/**
 * The number of colours or sizes a product comes in; a single one gives no text.
 */
fun toUnitVariationMessage(variation: AppPlpVariation): TextResource? {
    val (resId, quantity) = when (variation) {
        is AppPlpVariation.Color -> DateFormatResIds.colorCount to variation.count
        is AppPlpVariation.Size -> DateFormatResIds.sizeCount to variation.count
    }
    if (quantity <= 1) return null
    return TextResource.PluralFormatted(resId, quantity, quantity)
}
