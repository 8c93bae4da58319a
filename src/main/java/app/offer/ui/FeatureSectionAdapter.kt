/*
 * Shows collapsible feature sections. Each row has a clickable header with an arrow and a nested
 * list that stacks an optional label above the feature's details. The expanded flag lives on the
 * FeatureItem, so bind restores it when a row is recycled. The header click flips the flag, then
 * animates the arrow and the content appearing or disappearing.
 */
package app.offer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.binding2.ImageListBinding
import app.product.card.BaseViewHolder
import app.product.detail.FeatureItem
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions3.animateRotation
import app.util.floatDpToPx
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFeature

class FeatureSectionAdapter(
    private val values: List<FeatureItem>
) : RecyclerView.Adapter<FeatureSectionAdapter.SectionViewHolder>() {

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) =
        holder.bind(values[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        ImageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // Added once per created holder, so the 8dp spacing does not stack when the holder
                // is rebound.
                recyclerContentHeading.addSpacingDecoration(spacingPx = floatDpToPx(8f))
            }
            .let { SectionViewHolder(it) }

    override fun getItemCount(): Int = values.size

    inner class SectionViewHolder(private val binding: ImageListBinding) :
        BaseViewHolder<FeatureItem>(binding.root) {

        override fun bind(state: FeatureItem, position: Int) {
            binding.run {
                title.text = state.label
                container.setOnClickListener { view -> onHeaderClick(state, this@SectionViewHolder, view) }
                // Each bind restores the content visibility and arrow angle from the item's expanded state.
                recyclerContentHeading.visibility = if (state.isExpanded) View.VISIBLE else View.GONE
                imageArrow.rotation = if (state.isExpanded) 180f else 0f
                val feature: AppPdpFeature = state.feature
                // Only a Nutritional feature shows its label as a heading. Other features give an
                // empty label list, so the first part of the nested list has no rows.
                val labels: List<String> =
                    if (feature is AppPdpFeature.Nutritional) listOf(feature.label) else listOf()
                recyclerContentHeading.adapter = ConcatAdapter(LabelListAdapter(labels), FeatureDetailAdapter(feature))
            }
        }

        private fun onHeaderClick(
            state: FeatureItem,
            holder: SectionViewHolder,
            view: View
        ) {
            // Runs before the isExpanded reads below, so they use the new state: the arrow turns
            // to 180 degrees when expanded and back to 0 when collapsed.
            state.toggleExpanded()
            holder.binding.imageArrow.animateRotation(
                toDegrees = if (state.isExpanded.not()) 0f else 180f
            )
            val transition = ChangeBounds().apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
            // Must run before the visibility change so that ChangeBounds records the old bounds
            // and animates the layout to the new ones.
            TransitionManager.beginDelayedTransition(holder.binding.root, transition)
            holder.binding.recyclerContentHeading.visibility = if (state.isExpanded) View.VISIBLE else View.GONE
        }
    }
}
