package fr.tortevio.mobileapps.plp.shared.v1.items

/**
 * The SKU kind of a product item; no caller names a value yet.
 */
enum class AppPlpItemSkuType
