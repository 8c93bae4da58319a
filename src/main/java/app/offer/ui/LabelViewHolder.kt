/*
 * Holds one text row and sets its text to the given string on every bind.
 */
package app.offer.ui

import app.binding2.LinearTextBinding
import app.product.card.BaseViewHolder

internal class LabelViewHolder(
    private val binding: LinearTextBinding
) : BaseViewHolder<String>(binding.root) {
    override fun bind(state: String, position: Int) {
        binding.run {
            text.text = state
        }
    }
}
