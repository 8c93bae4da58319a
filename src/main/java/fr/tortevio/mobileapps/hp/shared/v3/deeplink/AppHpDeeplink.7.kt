package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppHpDeeplinkSerializer, not the generated sealed-class
 * serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {

    @Serializable
    sealed class PLP : AppHpDeeplink() {

        /**
         * The type defaults to PLP_CATEGORY, so callers can omit it; sort may be null.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppHpDeeplinkFilter>,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppHpDeeplinkFilter>,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()

    }

}
