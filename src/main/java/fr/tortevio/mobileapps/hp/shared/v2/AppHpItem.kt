/*
 * Defines a serializable item record that is itself an AppHpCategoryV2, so an item can appear in
 * another entry's children list and hold children of its own.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

/**
 * Because type and backgroundColor have defaults, decoding still works when those keys are
 * missing, and the other fields must be present.
 */
@Serializable
data class AppHpItem(
    override val id: String,
    override val type: String = "Item",
    val name: String,
    val alcoholWarning: Boolean,
    val context: String?,
    val isNew: Boolean,
    val imageUrl: String?,
    val link: String?,
    val backgroundColor: String? = null,
    // Each child is (de)serialized through PLSSerializer
    val children: List<@Serializable(with = PLSSerializer::class) AppHpCategoryV2>?,
    val catalogType: String?
) : AppHpCategoryV2()
