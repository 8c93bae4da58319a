/*
 * Lists the tax kinds that can identify a ProductTax.
 */
package com.tortevio.android.search.model.offer

enum class ProductTaxType {
    VAT,
    DEEE,
    FURNITURE,
    SORECOP,
    UNKNOWN
}
