/*
 * Turns the start and end dates of a catalog, a catalog info and a catalog offer into a day/month
 * period string built from the shared DATE_PERIOD resource. Each of the three extensions formats
 * both dates with the same "dd/MM" pattern and gives an empty string only when neither date
 * produces any text.
 */
package app.catalog2

import android.content.Context
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.model.Catalog
import dates.toLocalDateTime
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogOffer
import java.time.format.DateTimeFormatter

/**
 * Both dates are formatted directly, with no null-safe call, so the result is empty only if both
 * formatted strings are empty.
 */
internal fun Catalog.formatCatalogPeriod(context: Context): String {
    val end: String? = endDate.format(DateTimeFormatter.ofPattern("dd/MM"))
    val start: String? = startDate.format(DateTimeFormatter.ofPattern("dd/MM"))
    // Only both dates missing gives ""; with start "03/05" and end "" the resource is still
    // filled, with an empty end.
    return if (end.isNullOrEmpty() && start.isNullOrEmpty()) ""
    else context.getString(CatalogStrings.DATE_PERIOD, start, end)
}

internal fun AppCatalogInfo.formatInfoPeriod(context: Context): String {
    // A null dateEnd or dateStart, or a null conversion result, short-circuits through the safe
    // calls and leaves that side null rather than throwing.
    val endDate: String? = dateEnd?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("dd/MM"))
    val startDate: String? = dateStart?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("dd/MM"))
    return if (endDate.isNullOrEmpty() && startDate.isNullOrEmpty()) ""
    else context.getString(CatalogStrings.DATE_PERIOD, startDate, endDate)
}

internal fun AppCatalogOffer.formatOfferPeriod(context: Context): String {
    val endDate: String? = dateEnd?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("dd/MM"))
    val startDate: String? = dateStart?.toLocalDateTime()?.format(DateTimeFormatter.ofPattern("dd/MM"))
    return if (endDate.isNullOrEmpty() && startDate.isNullOrEmpty()) ""
    else context.getString(CatalogStrings.DATE_PERIOD, startDate, endDate)
}
