/*
 * Pairs the one-letter codes D, M and Y with the unit names DAY, MONTH and YEAR held in value.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppWarrantyUnit(val value: String?) {
    D("DAY"),
    M("MONTH"),
    Y("YEAR")
}
