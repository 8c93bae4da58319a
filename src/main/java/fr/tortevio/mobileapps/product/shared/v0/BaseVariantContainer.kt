/*
 * Wraps a serializable list of AppVariantInfo entries, with no per-element serializer override.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BaseVariantContainer(val variants: List<AppVariantInfo>)
