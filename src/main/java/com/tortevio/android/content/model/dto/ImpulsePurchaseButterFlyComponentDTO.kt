/*
 * Holds the text, styling, link, thumbnail and campaign fields of a CMS impulse-purchase
 * component, typed and positioned through the CmsComponentDTO and PositionableCmsComponentDTO
 * interfaces, and builds one offer string from its explanation fields.
 */
package com.tortevio.android.content.model.dto

import com.tortevio.core.extension.y

/**
 * DTO for butterfly impulse purchase component.
 */
data class ImpulsePurchaseButterFlyComponentDTO(
        override val typename: String,
        override val id: String,
        override val version: Int,
        override val position: Int,
        val productReference: String?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val backgroundColor: String?,
        val firstElement: String?,
        val secondElement: String?,
        val deepLink: String?,
        val linkTitle: String?,
        val mobileThumbnail: ProductListBannerEmerchCmsComponentContentDTO?,
        val campaignId: String?,
        val campaignName: String?
): CmsComponentDTO, PositionableCmsComponentDTO {

    /**
     * Returns explanationBig + " " + explanationRegular when explanationBig is not blank,
     * else explanationRegular alone. A blank or missing explanationRegular counts as empty String.
     */
    fun getExplanationOffer(): String {
        // Example: explanationBig "Save" with explanationRegular "20%" gives "Save 20%". With a
        // blank explanationRegular the result keeps a trailing space, "Save ". A blank
        // explanationBig with a null explanationRegular gives "".
        val offer = if (explanationBig != null && !explanationBig.isBlank())
            "${explanationBig} ${explanationRegular?.takeIf { it.isNotBlank() } ?: ""}" else explanationRegular?.takeIf { it.isNotBlank() } ?: ""
        return y.b(offer)
    }
}
