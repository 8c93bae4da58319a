package app.ui.item

import com.tortevio.R

/** The add/remove quantity control of a cart row (bound by ButtonBarBindingImpl). */
object AddRemoveLayoutResources {
    @JvmField val layoutId = R.layout.layout_add_remove_product_cart
    @JvmField val layoutAddRemoveProductCart = R.layout.layout_add_remove_product_cart
}
