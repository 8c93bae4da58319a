package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import kotlinx.serialization.Serializable

/**
 * BasePlpItemV0Serializer replaces the generated sealed-class serializer, so it decides which
 * subclass is read or written.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * The type field defaults to APP_PLP_FAKE_BUTTERFLY, so input without it still decodes.
     */
    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.APP_PLP_FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: AppPlpButterflyType,
        val products: AppPlpProductV0?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val backgroundColor: String?,
        val deepLink: String?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName: String?,
    ) : BasePlpItemV0()
}
