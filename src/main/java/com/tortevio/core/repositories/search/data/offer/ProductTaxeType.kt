/*
 * Tax kinds a ProductTaxe can carry; parcels store them by name.
 */
package com.tortevio.core.repositories.search.data.offer

enum class ProductTaxeType {
    VAT,
    DEEE,
    FURNITURE,
    SORECOP,
    UNKNOWN
}
