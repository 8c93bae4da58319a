package com.tortevio.storelocator.model

import androidx.annotation.DrawableRes

/** The address screen's card: an image, a message, an optional strong text and one or two buttons. */
data class CardViewUi(
    @DrawableRes val imageRes: Int,
    val message: String,
    val strongText: String?,
    val primaryButton: ButtonUi,
    val secondaryButton: ButtonUi?,
)
