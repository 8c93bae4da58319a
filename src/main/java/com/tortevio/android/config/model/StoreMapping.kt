/*
 * Maps between two store id schemes by scanning a list and taking the first match.
 */
package com.tortevio.android.config.model

import kotlin.math.max

data class StoreMapping(
    val idStorePhoceis: String,
    val idStoreAuchan: String
)

fun List<StoreMapping>.findStoreAuchanId(phoceisStoreReference: String): String? {
    return firstOrNull { phoceisStoreReference == it.idStorePhoceis }?.idStoreAuchan
}

/**
 * Pads left to three characters: "7" becomes "007"; longer strings stay as they are.
 */
private fun String.addZeros() = if (length >= 3) this else "0".repeat(max(3 - length, 0)) + this

@Deprecated("remove files after decommissioning phoceis api (ID:14042023)")
fun List<StoreMapping>.findStoreIdOrTransformToPhoceisId(storeId: String): String {
    // Unmatched ids fall back to the padded input, so this never returns null.
    return firstOrNull { storeId == it.idStoreAuchan }?.idStorePhoceis ?: storeId.addZeros()
}
