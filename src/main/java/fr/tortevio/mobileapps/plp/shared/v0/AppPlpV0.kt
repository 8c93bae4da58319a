/*
 * Describes one serializable response: a list of items, each decoded through
 * BasePlpItemV0Serializer, plus optional headers, pagination and a redirect flag.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import fr.tortevio.mobileapps.plp.shared.common.AppPagination
import fr.tortevio.mobileapps.plp.shared.v0.items.BasePlpItemV0
import fr.tortevio.mobileapps.plp.shared.v0.items.BasePlpItemV0Serializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class AppPlpV0(
    val data: List<@Serializable(with = BasePlpItemV0Serializer::class) BasePlpItemV0>,
    @Required
    @Serializable(with = AppHeaderV0Serializer::class)
    val headers: AppHeaderV0? = null,
    @Required
    val pagination: AppPagination? = null,
    @Required
    val hasBeenRedirected: Boolean = false,
)
