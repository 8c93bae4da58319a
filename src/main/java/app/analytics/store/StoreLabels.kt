/*
 * Formats store locator label strings from ids, cities and zip codes. Several of the id-based
 * helpers return exactly the same strings as their StoreIds counterparts.
 */
package app.analytics.store

import com.tortevio.core.repositories.journey.data.OfferingContext

object StoreLabels {

    /**
     * Each item becomes "zip city", and the items are joined by "|". A null address yields "null
     * null" because the safe calls feed null into string concatenation. An empty list gives just
     * "results ".
     */
    fun resultsLabel(items: List<OfferingContext>): String =
        "results " + items.joinToString("|") { it.address?.zipCode + " " + it.address?.city }

    fun seeAlternativesUnknownAddressLabel(city: String, zipCode: String, address: String): String =
        "seeAlternatives_unknownAddress_" + zipCode + "/" + city + "_" + address

    fun selectCityLabel(city: String, zipCode: String): String =
        "selectCity_" + zipCode + "/" + city

    fun historyStoreLabel(sellerId: String): String =
        "historyStore_" + sellerId

    fun selectFromSearchLabel(sellerId: String): String =
        "select_fromSearch_" + sellerId

    fun selectFromMapLabel(sellerId: String): String =
        "select_fromMap_" + sellerId

    fun historyLabel(zipCode: String, city: String) =
        "history_" + zipCode + "|" + city

    fun suggestLabel(zipCode: String, city: String) =
        "suggest_" + zipCode + "|" + city

    fun confirmationLabel(sellerId: String) =
        "confirmation_" + sellerId
}
