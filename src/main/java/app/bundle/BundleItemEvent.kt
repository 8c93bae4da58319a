package app.bundle

/**
 * A tap on a bundle row: on the row itself or on its warranty text.
 */
sealed class BundleItemEvent {
    data class ItemSelected(val bundleItem: BundleItemProductUi) : BundleItemEvent()
    data class WarrantyClicked(val bundleItem: BundleItemProductUi) : BundleItemEvent()
}
