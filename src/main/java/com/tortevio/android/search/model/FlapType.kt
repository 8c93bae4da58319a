package com.tortevio.android.search.model

/**
 * Names the values a Flap's type can hold; Flap parcels them by constant name.
 */
enum class FlapType {
	DEFAULT,
	PROMO,
	DISCOUNT,
	LOYALTY,
	STOCK,
	NEW,
	UNKNOWN
}
