package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * Serialized as AppPlpDeeplink, every subclass goes through AppPlpDeeplinkSerializer.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    /**
     * Each subclass defaults this to its own type constant.
     */
    abstract val type: AppPlpDeeplinkType

    @Serializable
    sealed class Catalog : AppPlpDeeplink() {
        @Serializable
        data class List(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.CATALOG_LIST) : Catalog()

        @Serializable
        data class ById(
            val catalogId: String,
            val page: Int?,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.CATALOG_BY_ID
        ) : Catalog()
    }

}
