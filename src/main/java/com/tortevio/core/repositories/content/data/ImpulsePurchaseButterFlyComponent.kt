/*
 * Immutable record for one content component: a product reference, a position, several text blocks
 * of different sizes and a legal notice. The shared identity, version and timestamp properties are
 * those declared by CmsComponent.
 */
package com.tortevio.core.repositories.content.data

data class ImpulsePurchaseButterFlyComponent(
        override val typename: String,
        override val id: String,
        override val version: Int,
        override val createdAt: String,
        override val lastModifiedAt: String,
        override val name: String,
        val position: Int,
        val productReference: String,
        val introduction: String,
        val main: String,
        val explanationBig: String,
        val explanationRegular: String,
        val explanationSmall: String,
        val legalNotice: String) : CmsComponent
