/*
 * Sealed base for category entries, serialized through PLSSerializer.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable(with = PLSSerializer::class)
sealed class AppHpCategoryV2 {
    /**
     * Nullable here, but both subtypes narrow it to a non-null String.
     */
    abstract val id: String?
    abstract val type: String
}
