/*
 * Carries one insert component as immutable values: text, colours, an optional icon and deeplink,
 * and two TemplateType fields, type and templateType, which are set independently.
 */
package com.tortevio.android.content.model

data class ApplicationInsertCmsComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val title: String,
    val description: String,
    val icon: Mobile?,
    val borderColor: String,
    val backgroundColor: String,
    val textColor: String,
    val type: TemplateType,
    val deeplink: String?,
    val target: String,
    val templateType: TemplateType
) : CmsComponent
