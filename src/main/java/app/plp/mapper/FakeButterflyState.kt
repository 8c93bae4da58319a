/*
 * Holds what a fake butterfly item needs for display and analytics: texts, background colour,
 * image, link, layout type and the promotion bundle.
 */
package app.plp.mapper

import android.os.Bundle

import com.tortevio.core.deeplink.DeeplinkResult

import app.offer.BffProductState
import app.offer.ProductStateContract

import labeltext.LabelKey
import labeltext.LabelText

/**
 * customDim is computed from the product id at construction, so a copy() that changes product
 * keeps the old customDim unless it is passed too.
 */
data class FakeButterflyState(
    val product: BffProductState?,
    val introduction: String?,
    val main: String?,
    val explanation: String?,
    val legalNotice: String?,
    val dimensions: Bundle,
    val backgroundColor: String?,
    val type: FakeButterflyType,
    val deepLink: DeeplinkResult?,
    val linkTitle: String?,
    val imageUrl: String?,
    val customDim: LabelText = LabelText.create(
        LabelKey.FAKE_BUTTERFLY,
        product?.id.orEmpty(),
    )
) : ProductStateContract
