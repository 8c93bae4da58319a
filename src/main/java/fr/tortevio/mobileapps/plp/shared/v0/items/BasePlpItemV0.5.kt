package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpCategoryEntryV0

// Items are (de)serialized polymorphically through BasePlpItemV0Serializer.
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * type defaults to CATEGORY_LIST, so input may omit it, but a value present in the input
     * overrides the default. items must be present, while position and the titles may be null.
     */
    @Serializable
    data class AppPlpCategoryList constructor(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppPlpCategoryEntryV0>
    ) : BasePlpItemV0()

    /**
     * position and fakeButterflyType have no default and are non-nullable, so input lacking either
     * fails to decode. type defaults to FAKE_BUTTERFLY.
     */
    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.FAKE_BUTTERFLY,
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
