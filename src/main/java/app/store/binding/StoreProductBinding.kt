/*
 * Holds one store product's data and formats its price and last update date for display.
 */
package app.store.binding

import android.content.Context
import app.res.ids.WebStyleIds
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class StoreProductBinding(
	val ean: String?,
	val name: String?,
	val price: Float?,
	val lastUpdated: LocalDateTime?,
	val storeName: String?,
) {
	/**
	 * The euro currency format is built once per instance, so 3.5 is shown as 3,50 followed by the
	 * euro sign.
	 */
	private val priceFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE).apply {
		maximumFractionDigits = 2
		isGroupingUsed = true
	}

	/**
	 * Returns null without a date; otherwise fills the resource with dd/MM/yyyy and storeName,
	 * which may be null.
	 */
	fun formatLastUpdated(context: Context): String? {
		return lastUpdated?.let {
			val dateString = it.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
			context.getString(WebStyleIds.lastUpdatedFormat, dateString, storeName)
		}
	}

	fun formatPrice(): String? {
		return price?.let { priceFormatter.format(it) }
	}
}
