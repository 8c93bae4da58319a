package com.tortevio.storelocator.model

/** A button of the address screen's card: its text. */
data class ButtonUi(val title: String)
