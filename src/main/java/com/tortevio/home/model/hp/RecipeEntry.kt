/*
 * Holds one recipe entry's nullable texts, color strings and picture URL.
 */
package com.tortevio.home.model.hp

data class RecipeEntry(
    val title: String?,
    val subtitle: String?,
    val titleColor: String?,
    val subtitleColor: String?,
    val backgroundColor: String?,
    val pictureURL: String?
)
