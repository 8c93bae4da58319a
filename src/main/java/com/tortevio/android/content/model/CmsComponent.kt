/*
 * Shared metadata for CMS components; typename is the field that ContentKt filters match on.
 */
package com.tortevio.android.content.model

interface CmsComponent {
    val typename: String
    val id: String
    val version: Int
    val createdAt: String
    val lastModifiedAt: String
    val name: String
}
