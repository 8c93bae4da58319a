/*
 * Binds one default sub-feature row: an optional HTML title and an HTML description whose top
 * padding stands in for the spacing a missing title would give.
 */
package app.offer.ui

import android.view.View
import app.binding2.DefaultSubFeatureBinding
import app.res.DimenRes
import app.product.card.BaseViewHolder
import app.util.toHtmlSpanned
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSubFeature

internal class DefaultSubFeatureViewHolder(
    private val binding: DefaultSubFeatureBinding
) :
    BaseViewHolder<AppPdpSubFeature.Default>(binding.root) {
    override fun bind(state: AppPdpSubFeature.Default, position: Int) {
        binding.run {
            textviewTitle.visibility = if (state.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            textviewTitle.text = state.title?.toHtmlSpanned()
            // Without a title, the description gets a top spacing instead
            val top = if (state.title.isNullOrEmpty()) {
                root.resources.getDimension(DimenRes.SUB_FEATURE_TOP_SPACING)
            } else {
                0f
            }
            description.text = state.description?.toHtmlSpanned()
            // Sets the padding back to zero when a title exists, so a recycled row never keeps
            // spacing from an untitled item. Left, right and bottom padding are also forced to
            // zero.
            description.setPadding(0, top.toInt(), 0, 0)
        }

    }
}
