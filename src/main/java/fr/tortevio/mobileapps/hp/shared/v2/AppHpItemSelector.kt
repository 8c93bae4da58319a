/*
 * Serializable AppHpCategoryV2 subtype describing a selector entry whose optional children are
 * nested AppHpCategoryV2 values, each one encoded and decoded through PLSSerializer.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing type key becomes "SubCategorySelector" and a missing backgroundColor
 * becomes null; the children list itself may be null.
 */
@Serializable
data class AppHpItemSelector(
    override val id: String?,
    override val type: String = "SubCategorySelector",
    val name: String,
    val alcoholWarning: Boolean,
    val context: String?,
    val isNew: Boolean,
    val imageUrl: String?,
    val link: String?,
    @SerialName("backgroundColor") val backgroundColor: String? = null,
    val children: List<@Serializable(with = PLSSerializer::class) AppHpCategoryV2>?,
    val selector: String?,
    val catalogType: String?,
) : AppHpCategoryV2()
