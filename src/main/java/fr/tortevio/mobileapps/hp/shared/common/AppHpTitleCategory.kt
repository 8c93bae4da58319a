package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

/**
 * Class that contains data of a category title
 */
@Serializable
class AppHpTitleCategory(
    val id: String,

    val parentCategory: String,

    val title: String,

    val context: String
)
