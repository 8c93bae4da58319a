package com.tortevio.core.repositories.product.data

import android.os.Parcelable
import com.tortevio.core.repositories.content.data.Picto
import com.tortevio.core.repositories.discount.data.Markup
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.repositories.merch.data.Metadata
import com.tortevio.android.search.model.SearchItem
import kotlinx.parcelize.Parcelize

/**
 * Модель продукта
 */
@Parcelize
data class Product(
    val item: SearchItem,
    val discounts: List<Markup>?,
    val icons: List<Picto>?,

    val offeringContext: OfferingContext?,

    var merchandisingTracking: Metadata? = null //payload for tracking merchandising action
) : Parcelable
