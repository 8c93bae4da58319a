/*
 * Pairs a product's reference and type with its nullable tracking metadata, and is Parcelable.
 */
package com.tortevio.core.repositories.merch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val metadata: Metadata?,
    val reference: Reference?,
    val type: String?
) : Parcelable
