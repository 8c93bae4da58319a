/*
 * Holds nullable background colours for a category's chips, chip list and filter, beyond the
 * shared CmsComponentDTO fields.
 */
package com.tortevio.android.content.model.dto

class ProductListCustomisationCategoryComponentDTO(
    override val id: String?,
    override val version: Int?,
    override val typename: String?,
    val chipsBackgroundColor: String?,
    val chipsListBackgroundColor: String?,
    val filterBackgroundColor: String?
) : CmsComponentDTO
