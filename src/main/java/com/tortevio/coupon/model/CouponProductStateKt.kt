package com.tortevio.coupon.model

import app.offer.BffProductState
import app.offer.ProductStateParam
import com.tortevio.defiwaaoh.model.toBffProductState
import fr.tortevio.mobileapps.beltalix.shared.v0.WaoohProduct
import fr.tortevio.mobileapps.voucher.shared.v0.BaseVoucherItem
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProduct
import kotlinx.serialization.json.Json

// Defaults are written so that the `type` keys the item serializers choose by are kept
private val productJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

/**
 * A voucher product has the same fields as a challenge product, so it is read as one and mapped by
 * the challenge mapper. Items that are no product give null. The coupon sheet shows its banner
 * itself, so bannerUrl changes nothing in the product state.
 */
fun BaseVoucherItem.toBffProductState(param: ProductStateParam, bannerUrl: String?): BffProductState? =
    (this as? VoucherProduct)?.let {
        productJson.decodeFromJsonElement(
            WaoohProduct.serializer(),
            productJson.encodeToJsonElement(VoucherProduct.serializer(), it)
        ).toBffProductState(param)
    }
