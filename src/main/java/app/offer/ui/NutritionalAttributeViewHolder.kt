/*
 * Shows one nutritional attribute row. Every bind copies the attribute, gml and percent values
 * into three matching text views without formatting them.
 */
package app.offer.ui

import app.binding2.NutritionalAttributeBinding
import app.product.card.BaseViewHolder
import fr.tortevio.mobileapps.product.shared.v0.AppPdpNutritionalAttribute

internal class NutritionalAttributeViewHolder(
    private val binding: NutritionalAttributeBinding
) : BaseViewHolder<AppPdpNutritionalAttribute>(binding.root) {
    override fun bind(state: AppPdpNutritionalAttribute, position: Int) {
        binding.run {
            attribute.text = state.attribute
            gml.text = state.gml
            percent.text = state.percent
        }
    }
}
