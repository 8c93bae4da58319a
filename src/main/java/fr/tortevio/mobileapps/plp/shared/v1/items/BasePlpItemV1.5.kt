package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpCategoryEntryV1
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import kotlinx.serialization.Serializable

@Serializable(BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {
    /**
     * Every item has a non-null id, whatever its kind.
     */
    abstract val id : String
    /**
     * Each subclass defaults this to its own kind. kotlinx.serialization skips default-valued
     * properties when encoding unless encodeDefaults is enabled, so output may omit it.
     */
    abstract val type : BasePlpItemTypeV1

    // ---------- CategoryList ------------------------------------------------------------------------------------------------------------------------------------------------- //

    @Serializable
    data class AppPlpCategoryList(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppPlpCategoryEntryV1>,
    ) : BasePlpItemV1()

    //-----------------------------------------------------------------------------------------------//
    // --------------------------------------------- BUTTERFLIES -----------------------------------//
    //------------------------------------------------------------------------------------------------//
    // APP_FAKE_BUTTERFLY

    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: AppPlpButterflyType,
        val products : AppPlpProductV1?,
        val introduction: String?,
        val main : String?,
        val explanationBig : String?,
        val explanationRegular : String?,
        val explanationSmall : String?,
        val legalNotice : String?,
        val backgroundColor : String?,
        val deepLink: AppPlpDeeplink?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName : String?
    ) : BasePlpItemV1()
}
