/*
 * Serializable AppHpCategoryV2 subtype whose type defaults to "SeeAllSelector"; only selector must
 * be present when decoding.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable
data class AppHpSeeAllSelector(
    override val id: String? = null,
    override val type: String = "SeeAllSelector",
    val backgroundColor: String? = null,
    val selector: String
) : AppHpCategoryV2()
