/*
 * Serializable catalog page; only the thumbnail URL is required, and every other field may be
 * null.
 */
package fr.tortevio.mobileapps.catalog.shared.v0

@kotlinx.serialization.Serializable
data class AppCatalogPage(val backgroundUrl : String?, val frames : List<AppPageFrame>?, val pageSize : AppPageSize?, val thumbUrl : String)
