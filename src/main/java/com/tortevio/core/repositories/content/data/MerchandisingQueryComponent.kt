/*
 * Defines components whose type string packs two underscore-separated parts. For example, "a_b"
 * gives a merch type of "a" and a content type of "b".
 */
package com.tortevio.core.repositories.content.data

interface MerchandisingQueryComponent : CmsComponent {

    val mobileLimit: Int

    var type: String

    var spaceId: String
    var pageId: String

    val position: Int

    fun getMerchType() = type.split("_").getOrNull(0) ?: type
    /**
     * This is null when type contains no underscore.
     */
    fun getContentType() = type.split("_").getOrNull(1)
}
