/*
 * Reuses the product card binding for info-block rows but always hides the discount flap.
 */
package app.product.action

import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder
import app.product.databinding.InfoBlockBinding
import app.ui.extensions.setVisible

class ProductActionViewHolder internal constructor(
    private val viewBinding: InfoBlockBinding,
    productActionState: ProductCallbacks
) : ProductCardViewHolder(viewBinding, productActionState) {

    override fun bind(state: BffProductState, position: Int) {
        // Calling super first lets the hide below override whatever the base bind sets for that
        // view.
        super.bind(state, position)
        viewBinding.layoutFlapDiscount.setVisible(false)
    }
}
