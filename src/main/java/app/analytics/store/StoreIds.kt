/*
 * Builds store locator ids by putting a fixed tag in front of the given id, e.g. suggestId("42")
 * gives "suggest_42".
 */
package app.analytics.store

object StoreIds {

    fun historyStoreId(sellerId: String): String = "historyStore_" + sellerId

    fun selectFromSearchId(sellerId: String) = "select_fromSearch_" + sellerId

    fun selectFromMapId(sellerId: String) = "select_fromMap_" + sellerId

    fun historyId(sellerId: String) = "history_" + sellerId

    fun suggestId(sellerId: String) = "suggest_" + sellerId

    fun confirmationId(sellerId: String) = "confirmation_" + sellerId
}
