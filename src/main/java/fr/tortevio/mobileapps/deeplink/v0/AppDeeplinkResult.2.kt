package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppDeeplinkResultSerializer instead of the generated
 * sealed-class serializer.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
public sealed class AppDeeplinkResult {

    @Serializable
    public sealed class Catalog : AppDeeplinkResult() {

        /**
         * Each subclass defaults type to its own constant; passing another value lets type and
         * class disagree.
         */
        @Serializable
        public data class ById(
            public val catalogId: String,
            public val page: Int?,
            override val type: AppDeeplinkType = AppDeeplinkType.CATALOG_BY_ID,
        ) : Catalog()

        @Serializable
        public data class List(
            override val type: AppDeeplinkType = AppDeeplinkType.CATALOG_LIST,
        ) : Catalog()
    }

    @Serializable
    public data class DefiBeltalix(
        public val redeemCode: String?,
        override val type: AppDeeplinkType = AppDeeplinkType.DEFI_BELTALIX,
    ) : AppDeeplinkResult()

}
