/*
 * Sealed hierarchy of home-page categories, so a when over Category covers Plp and Item without an
 * else branch.
 */
package com.tortevio.home.model.hp

sealed class Category(open val id: String?) {

    /**
     * Same fields as Item plus isHubPage, which defaults to false.
     */
    data class Plp(
        override val id: String? = null,
        val context: String? = null,
        val imageUrl: String? = null,
        val categoryId: String? = null,
        val title: String? = null,
        val isHubPage: Boolean = false
    ) : Category(id = id)

    data class Item(
        override val id: String? = null,
        val context: String? = null,
        val imageUrl: String? = null,
        val categoryId: String? = null,
        val title: String? = null,
    ) : Category(id = id)

}
