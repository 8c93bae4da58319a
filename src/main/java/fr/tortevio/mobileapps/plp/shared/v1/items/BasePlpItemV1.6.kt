package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    abstract val id: String
    abstract val type: BasePlpItemTypeV1

    /**
     * Only this variant defaults its type; every other item must be given a type explicitly when
     * built or decoded.
     */
    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        // Optional in the serialized form
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: AppPlpButterflyType,
        val products: AppPlpProductV1?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val backgroundColor: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deepLink: AppPlpDeeplink?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName: String?,
    ) : BasePlpItemV1()

    /**
     * Carries only id and type, so two empty items with equal id and type compare equal.
     */
    @Serializable
    data class AppPlpEmpty(
        override val id: String,
        override val type: BasePlpItemTypeV1,
    ) : BasePlpItemV1()

    /**
     * Code and message are non-null with no default, so decoding fails when either is absent.
     */
    @Serializable
    data class AppPlpError(
        override val id: String,
        override val type: BasePlpItemTypeV1,
        val code: String,
        val message: String,
    ) : BasePlpItemV1()

    @Serializable
    data class AppPlpLoading(
        override val id: String,
        override val type: BasePlpItemTypeV1,
    ) : BasePlpItemV1()
}
