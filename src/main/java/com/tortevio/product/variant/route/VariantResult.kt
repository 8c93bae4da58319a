/*
 * Wraps one variant id as a Parcelable so it can be placed in a Bundle.
 */
package com.tortevio.product.variant.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantResult(val variantId: String) : Parcelable
