/*
 * Immutable holder for one content-managed item; campaignId and campaignName have no defaults, so
 * every construction must pass them, even as null.
 */
package com.tortevio.home.model.hp

data class CmsComponent(
    val id: String? = null ,
    val name: String? = null ,
    val campaignId: String?,
    val campaignName: String?,
    val targetType: String? = null,
    val target: String? =null,
    val mobileUrl: String? = null,
    val tabletUrl:String? = null,
    val productReference: String? = null,

    val introduction: String? = null,
    val main: String? = null,
    val explanation: String? = null,
    val legalNotice: String? = null,
    val flap: String? = null,
)
