package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.v1.AppPlpAreaMetadata
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * A custom serializer replaces the sealed-class serializer kotlinx would generate, so encoding and
 * decoding every subtype, including AppPlpMobileBanner, goes through BasePlpItemV1Serializer.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    // Banner item; texts use the shared AppPlpText, not the nested AppPlpText item.
    @Serializable
    data class AppPlpMobileBanner(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.MOBILE_APP_BANNER,
        val position: Int,
        val metadata: AppPlpAreaMetadata?,
        val bgColor: String?,
        val texts: List<fr.tortevio.mobileapps.plp.shared.v1.AppPlpText>? = null,
        val imageUrl: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val redirect: AppPlpDeeplink?,
    ) : BasePlpItemV1()
}
