/*
 * Merchandising CMS component whose mutable type string splits on underscores into two derived
 * types.
 */
package com.tortevio.android.content.model

interface MerchandisingQueryComponent : CmsComponent {
    /**
     * For "promo_grid", merchType is "promo" and contentType is "grid". Without an underscore,
     * merchType is the whole type and contentType is null.
     */
    val contentType: String?
        get() = type.split("_").getOrNull(1)
    val merchType: String
        get() = type.split("_").getOrNull(0) ?: type
    val position: Int
    val mobileLimit: Int
    var spaceId: String
    var pageId: String
    var type: String
}
