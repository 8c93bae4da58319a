/*
 * Binds a text component into two views showing the same text. The second view is underlined and,
 * when tapped, passes the component's deeplink to the shared callbacks; a missing deeplink leaves
 * the tap doing nothing.
 */
package ui.carousel

import app.plp.mapper.PlpCallbacks
import app.binding2.TwoTextBinding
import app.product.card.BindableViewHolder
import app.dashboard.model.ComponentUi
import app.ui.extensions.setUnderline

class LinkViewHolder(
    private val binding : TwoTextBinding,
    private val actionState : PlpCallbacks
) : BindableViewHolder<ComponentUi.TextComponentUi>(binding.root) {
    override fun bind(item: ComponentUi.TextComponentUi, position: Int) {
        binding.titleText.text = item.text
        binding.subtitleText.apply {
            setUnderline(true)
            text = item.text
            setOnClickListener {
                item.deeplink?.let { link -> actionState.onDeeplinkClicked.invoke(link) }
            }
        }
    }
}
