package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * Values typed as AppPlpDeeplink are encoded and decoded by AppPlpDeeplinkSerializer, not the
 * default sealed-class serializer.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    abstract val type: AppPlpDeeplinkType

    @Serializable

    sealed class PLP : AppPlpDeeplink() {
        /**
         * The type default ties each subclass to its own kind, so callers can leave it out.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppPlpDeeplinkFilter>,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppPlpDeeplinkFilter>,
            override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()
    }
}
