package com.tortevio.android.content.model.dto

/**
 * Interface for representing Merchandising CmsComponent.
 */
interface MerchandisingQueryComponentDTO: PositionableCmsComponentDTO {
    /**
     * Title of component.
     */
    val title: String?

    /**
     * Type of merchandising component.
     */
    val type: String

    /**
     * Merch type: part of type before the first underscore, or the whole type.
     */
    val merchType
        get() = type.split("_").getOrNull(0) ?: type

    /**
     * Part of type after the first underscore, if any.
     */
    val contentType
        get() = type.split("_").getOrNull(1)

    /**
     * Max number of displayed items.
     */
    val mobileLimit: Int

    /**
     * Id of page for analytics.
     */
    val pageId: String

    /**
     * Id of position for analytics.
     */
    val spaceId: String

    /**
     * Format dim for analytics event.
     */
    val dim27
        get() = "$type-$pageId-$spaceId"
}
