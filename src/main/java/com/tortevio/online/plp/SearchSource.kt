/*
 * Describes where a search comes from: a shop, a hub or a keyword. Shop and hub sources carry an
 * optional catalog type; only shops carry a shop context.
 */
package com.tortevio.online.plp

sealed class SearchSource {

    class ShopSource(
        val id: String,
        val name: String,
        val shopContext: String?,
        val catalogType: String?,
    ) : SearchSource()

    class HubSource(
        val id: String,
        val name: String,
        val catalogType: String?,
    ) : SearchSource()

    class KeywordSource(
        val keyword: String,
    ) : SearchSource()

}
