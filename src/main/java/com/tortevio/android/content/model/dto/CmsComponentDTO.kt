/*
 * Base contract for CMS components, whose identifying properties are all nullable.
 */
package com.tortevio.android.content.model.dto

interface CmsComponentDTO {
    val typename: String?

    val id: String?

    val version: Int?
}
