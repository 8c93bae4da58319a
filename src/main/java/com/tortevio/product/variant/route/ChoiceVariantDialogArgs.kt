package com.tortevio.product.variant.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the variant choice sheet, passed under the `PARAMETER` key; variantType is "COLOR" or "SIZE".
 */
@Parcelize
data class ChoiceVariantDialogArgs(
    val articleId: String,
    val variantIdSelected: String,
    val variantType: String
) : Parcelable
