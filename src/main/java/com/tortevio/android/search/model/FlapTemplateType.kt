package com.tortevio.android.search.model

/**
 * Enumerates seventeen template kinds as fixed constants, ending with UNKNOWN.
 */
enum class FlapTemplateType {
	PROMO,
	DISCOUNT,
	LOYALTY,
	SALES,
	STOCK,
	NEW,
	DEFAULT,
	BELTALIX,
	SALES_ANIMATION,
	EVENT,
	SERVICE,
	DRUGSTORE,
	LOCAL,
	SEASON,
	PRE_ORDER,
	AUTOMATED_PROMO,
	UNKNOWN
}
