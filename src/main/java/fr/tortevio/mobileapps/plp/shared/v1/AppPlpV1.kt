package fr.tortevio.mobileapps.plp.shared.v1

import fr.tortevio.mobileapps.plp.shared.common.AppPagination
import fr.tortevio.mobileapps.plp.shared.common.AppPlpCategory
import fr.tortevio.mobileapps.plp.shared.common.PLSSerializer
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1Serializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

// Every field must be present when decoding, even those with a default value.
@Serializable
data class AppPlpV1(val data: List<@Serializable(with = BasePlpItemV1Serializer::class) BasePlpItemV1>,
                    @Required @Serializable(with = AppHeaderV1Serializer::class) val headers: AppHeaderV1? = null,
                    @Required val pagination: AppPagination? = null,
                    @Required val hasBeenRedirected: Boolean = false,
                    @Required val fallbackCategories: List<@Serializable(with = PLSSerializer::class) AppPlpCategory>? = null)
