/*
 * Serializable AppHpCategoryV2 subtype whose type defaults to "SeeAll".
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

/**
 * Here id is non-null, so decoding requires a string id.
 */
@Serializable
data class AppHpSeeAll(
    override val id: String,
    override val type: String = "SeeAll",
    val backgroundColor: String? = null,
) : AppHpCategoryV2()
