/*
 * Impulse-purchase CMS component tied to a product reference, holding optional text blocks and
 * campaign fields.
 */
package com.tortevio.android.content.model

import com.tortevio.core.extension.toFormattedText

data class ImpulsePurchaseButterFlyComponent(
        override val typename: String,
        override val id: String,
        override val version: Int,
        override val createdAt: String,
        override val lastModifiedAt: String,
        override val name: String,
        val position: Int,
        val productReference: String,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val campaignId: String?,
        val campaignName: String?
) : CmsComponent {

    /**
     * Null or blank texts count as absent. A non-blank explanationBig is joined to
     * explanationRegular with a space, so "50%" and "off" give "50% off". Otherwise the result is
     * explanationRegular alone, or an empty string before formatting.
     */
    fun getExplanationOffer(): String {
        val end = (explanationRegular?.takeIf { it.isNotBlank() }) ?: ""
        (explanationBig?.takeIf { it.isNotBlank() })?.let { return "$it $end".toFormattedText() }
        return end.toFormattedText()
    }
}
