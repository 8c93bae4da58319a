package app.bundle

/**
 * The products sold together in a pack.
 */
data class PackBundle(val products: List<BundleItemProductUi>)
