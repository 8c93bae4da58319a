package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Serialized through AppHpDeeplinkSerializer rather than the generated sealed-class serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {
    /**
     * Each subclass defaults this to its own constant, so callers normally omit it.
     */
    abstract val type: AppHpDeeplinkType

    //region Catalog
    @Serializable
    sealed class Catalog : AppHpDeeplink() {
        @Serializable
        data class List(
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.CATALOG_LIST
        ) : Catalog()

        /**
         * Only catalogId is required; page may be null.
         */
        @Serializable
        data class ById(
            val catalogId: String,
            val page: Int?,
            override val type: AppHpDeeplinkType = AppHpDeeplinkType.CATALOG_BY_ID
        ) : Catalog()
    }
    //endregion

    //region DefiBeltalix
    @Serializable
    data class DefiBeltalix(
        val redeemCode: String?,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.DEFI_BELTALIX
    ) : AppHpDeeplink()
    //endregion
}
