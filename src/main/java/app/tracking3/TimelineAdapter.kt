/*
 * Renders a fixed list of TimelineState steps as a timeline. getItemViewType asks TimelineView for
 * a type from the row's position and the item count. onCreateViewHolder passes that type to the
 * holder, which sets up its line once at creation. bind shows the date with the date marker when
 * the step's date is visible, and otherwise hides the date and uses the default marker.
 */
package app.tracking3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.order.common.ColorResources
import app.order.databinding.TimelineItemBinding
import app.product.card.BindableViewHolder
import app.timeline.TimelineState
import com.github.vipulasri.timelineview.TimelineView

/**
 * Adapter for the timeline steps.
 *
 * Creates [TimelineViewHolder] from [TimelineState]s and binds the model with the data.
 */
class TimelineAdapter(private val values: List<TimelineState>) :
    RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        holder.bind(values[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val view = TimelineItemBinding.inflate(layoutInflater, parent, false)
        return TimelineViewHolder(view, viewType)
    }

    override fun getItemCount(): Int = values.size

    /**
     * The type depends only on position and itemCount, so a holder is only reused for rows of the
     * same type and its line setup from init stays valid.
     */
    override fun getItemViewType(position: Int): Int =
        TimelineView.getTimeLineViewType(position, itemCount)

    // Inner class
    inner class TimelineViewHolder(
        private val binding: TimelineItemBinding,
        viewType: Int
    ) : BindableViewHolder<TimelineState>(binding.root) {

        // Runs once per holder, so the line shape is not redone on each bind.
        init {
            binding.timeline.initLine(viewType)
        }

        override fun bind(state: TimelineState, position: Int) {
            // Both branches set the subtitle visibility and the marker, so a recycled holder never
            // keeps the previous step's state.
            if (state.isDateVisible) {
                binding.textSubtitle.visibility = View.VISIBLE
                binding.textSubtitle.text = state.date
                binding.timeline.setMarker(ContextCompat.getDrawable(itemView.context, ColorResources.markerDateVisible))
            } else {
                binding.textSubtitle.visibility = View.GONE
                binding.timeline.setMarker(ContextCompat.getDrawable(itemView.context, ColorResources.markerDefault))
            }

            binding.textTitle.text = state.formatTitle(context = itemView.context)
        }
    }
}
