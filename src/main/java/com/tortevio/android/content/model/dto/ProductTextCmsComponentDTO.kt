/*
 * Holds a positionable text component with an optional link and deepLink; every field is nullable.
 */
package com.tortevio.android.content.model.dto

class ProductTextCmsComponentDTO(
    override val id: String?,
    override val version: Int?,
    override val typename: String?,
    override val position: Int?,
    val name: String?,
    val link: String?,
    val text: String?,
    val deepLink: String?
) : CmsComponentDTO, PositionableCmsComponentDTO
