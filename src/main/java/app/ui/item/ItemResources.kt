package app.ui.item

import com.tortevio.R

/** Resources of the quantity control's binding (ButtonBarBindingImpl): its icons, count and descriptions. */
object AddressViewState {
    @JvmField val defaultIcon = R.drawable.ic_add
}

object OfferState {
    @JvmField val countLabel = R.string.count_label
    @JvmField val singleDescription = R.string.quantity_remove_single
    @JvmField val otherDescription = R.string.quantity_remove_other
}

object OfferStateMapper {
    @JvmField val countFormat = R.plurals.count_plural
}
