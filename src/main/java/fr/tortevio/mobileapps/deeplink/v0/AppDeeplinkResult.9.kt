package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Uses AppDeeplinkResultSerializer instead of the generated sealed-class serializer.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult  {

    /**
     * Each subclass defaults this to its own AppDeeplinkType constant.
     */
    abstract val type: AppDeeplinkType

    @Serializable
    data class Scan2GO(
        val budgetBoxStoreId: String,
        override val type: AppDeeplinkType = AppDeeplinkType.SCAN_2_GO
    ) : AppDeeplinkResult()

    @Serializable
    data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppDeeplinkFilter>,
        val sort: String?,
        val category: String?,
        override val type: AppDeeplinkType = AppDeeplinkType.SHOP
    ) : AppDeeplinkResult()
}
