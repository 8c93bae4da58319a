/*
 * Holds a sub-category's id, its title and the ordered items shown for it.
 */
package app.home.mapping

import app.home.category.ListItem

data class SubCategoryStateUi(
    val id: String,
    val title: String,
    val items: List<ListItem>,
)
