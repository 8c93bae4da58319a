package com.tortevio.core

/**
 * Snackbars that carry the product they are about, so their action can act on it.
 */
sealed class SnackBarCustomType {
    data class NoPurchasable(val productId: String, val productName: String) : SnackBarCustomType()
    data class Unavailable(val productCode: String, val productName: String) : SnackBarCustomType()
}
