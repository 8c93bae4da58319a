/*
 * Shows a RecyclerView list that mixes slot cards and text rows, and picks a holder and layout for
 * each row from its SlotItem kind. setItems replaces the whole list and redraws every row. Tapping
 * a slot that is neither FULL nor MBA_NOT_AVAILABLE clears isSelected on every other SlotEntry,
 * toggles the tapped one, reports it through onTapSlot and redraws the list. Selection is
 * therefore stored in the shared SlotHourUi objects, not in the adapter. Card colors, time text
 * and status label are worked out from each slot's status and flags at bind time.
 */
package com.tortevio.online.slot

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import designsystem.AppStrings
import app.plp.ids.DrawableIds
import app.res.LayoutIds
import app.res.ViewResourceIds
import app.ui.extensions.setTint
import app.ui.extensions.setVisible
import app.util.getViewContext
import app.util.superscriptText
import com.tortevio.android.slot.model.AppSlotStatusUi
import designsystem.AppDrawables
import java.time.format.DateTimeFormatter
import slots.SlotHourUi
import theme.PriceColorRes

class SlotListAdapter(
    private var items: List<SlotItem>,
    private val onTapSlot: (SlotHourUi) -> Unit,
    private val isGrocery: Boolean,
    private val isClickAndCollect: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private var slotViewType = 0
    private val textViewType = 1

    /**
     * Returns false instead of throwing for a position outside the list.
     */
    fun isTextItem(position: Int): Boolean = items.getOrNull(position) is SlotItem.TextItem

    /**
     * Replaces the list reference and redraws all rows without diffing, so every visible holder is
     * bound again.
     */
    fun setItems(items: List<SlotItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The when needs no else branch because SlotItem is sealed and has exactly these two
     * subclasses.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is SlotItem.SlotEntry -> slotViewType
            is SlotItem.TextItem -> textViewType
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any view type other than slotViewType gets the text holder. The casts assume each layout's
     * root is the named view class and throw if it is not.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == slotViewType) {
            SlotCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_slot_card, parent, false) as FrameLayout
            )
        } else {
            SlotTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_slot_text, parent, false) as ConstraintLayout
            )
        }

    /**
     * Binds only when the holder kind matches the item kind; a mismatch leaves the row as it was
     * instead of failing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.items[position]
        if (item is SlotItem.SlotEntry) {
            if (holder is SlotCardViewHolder) {
                holder.bind(item.slot)
            }
        } else if (item is SlotItem.TextItem) {
            if (holder is SlotTextViewHolder) {
                holder.bind(item)
            }
        }
    }

    /**
     * Holds the views of one slot card. Because it is an inner class, its click handler can read
     * the adapter's current items.
     */
    inner class SlotCardViewHolder(private val cardView: FrameLayout) :
        RecyclerView.ViewHolder(cardView) {
        // region widget
        private val timeText: TextView = itemView.findViewById(ViewResourceIds.text_view_slot_card_time)
        private val iconView: ImageView = itemView.findViewById(ViewResourceIds.image_view_slot_card_icon)
        private val statusText: TextView = itemView.findViewById(ViewResourceIds.text_view_slot_card_status)
        private val checkIcon: ImageView = itemView.findViewById(ViewResourceIds.image_view_slot_card_check)
        private val container: ConstraintLayout =
            itemView.findViewById(ViewResourceIds.constraint_layout_slot_card_container)

        // endregion

        fun bind(state: SlotHourUi) {
            // The listener captures the state from this bind. Every bind sets a new listener, so a
            // recycled holder always acts on the slot it currently shows.
            itemView.setOnClickListener {
                // FULL and MBA_NOT_AVAILABLE slots ignore taps entirely: the selection does not
                // change and the callback is not called.
                if (state.slotStatus != AppSlotStatusUi.FULL && state.slotStatus != AppSlotStatusUi.MBA_NOT_AVAILABLE) {
                    // Text rows are skipped because only slot entries carry a selection flag.
                    val slotEntries = this@SlotListAdapter.items.filterIsInstance<SlotItem.SlotEntry>()

                    slotEntries.forEach {
                        // Clears every entry that is not equal to the tapped slot, which leaves
                        // the tapped slot's own flag for the toggle below.
                        if (it.slot != state) {
                            it.slot.isSelected = false
                        }
                    }

                    // Toggle the clicked one
                    state.isSelected = !state.isSelected
                    // Gives immediate feedback before the full redraw. Deselecting relies on
                    // notifyDataSetChanged to restore the normal background.
                    if (state.isSelected)
                        container.setBackgroundResource(AppDrawables.bg_slot_selected)
                    // The callback gets the slot after the toggle, so its isSelected shows whether
                    // this tap selected or deselected it.
                    onTapSlot(state)
                    // Redraws all rows so that cards selected earlier lose their highlight.
                    this@SlotListAdapter.notifyDataSetChanged()
                }
            }

            // Sets the base background from the status; every status other than AVAILABLE gets the
            // unavailable look.
            container.setBackgroundResource(
                if (state.slotStatus == AppSlotStatusUi.AVAILABLE) AppDrawables.bg_slot_available
                else AppDrawables.bg_slot_unavailable
            )

            // Selection overrides the status background set just above, so a selected slot shows
            // bg_slot_selected whatever its status is.
            val textColor = if (state.isSelected) {
                container.setBackgroundResource(AppDrawables.bg_slot_selected)
                PriceColorRes.slot_text_selected
            } else {
                PriceColorRes.slot_text_default
            }
            // The time text, the icon and the status text all use the same color.
            timeText.setTextColor(getViewContext().getColor(textColor))
            iconView.setTint(getViewContext().getColor(textColor))
            statusText.setTextColor(getViewContext().getColor(textColor))
            // Copies the model flag into the card view's selected state.
            cardView.isSelected = state.isSelected

            // Nearest sliding slots show a minutes label with "min" in superscript, plus the
            // sliding icon. All other slots show a range: for example, 09:00 to 10:30 is formatted
            // as HH:mm and passed into SLOT_HOUR_RANGE.
            if (state.isNearest && state.isSliding) {
                timeText.text =
                    itemView.context.getString(AppStrings.SLOT_NEAREST_MINUTES)
                        .superscriptText("min")
                iconView.setVisible(true)
                iconView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        itemView.context, DrawableIds.ic_slot_sliding
                    )
                )
            } else {
                // The icon is hidden here because a recycled holder may still show it from a
                // sliding slot.
                iconView.setVisible(false)
                timeText.text = itemView.context.getString(
                    AppStrings.SLOT_HOUR_RANGE,
                    state.startHour.format(DateTimeFormatter.ofPattern("HH:mm")),
                    state.endHour.format(DateTimeFormatter.ofPattern("HH:mm"))
                )
            }

            // The status label appears only for slots that are not AVAILABLE; its text is still
            // set below when it is hidden.
            statusText.setVisible(state.slotStatus != AppSlotStatusUi.AVAILABLE)

            // MBA_NOT_AVAILABLE has its own message. FULL and every other status that is not
            // AVAILABLE share the generic unavailable text.
            statusText.text =
                if (state.slotStatus == AppSlotStatusUi.MBA_NOT_AVAILABLE) itemView.context.getString(
                    AppStrings.SLOT_STATUS_MBA_NOT_AVAILABLE
                ) else itemView.context.getString(AppStrings.SLOT_STATUS_UNAVAILABLE)

            // Shows the check icon only for slots that are AVAILABLE and flagged highAttendance.
            checkIcon.setVisible(state.highAttendance && state.slotStatus == AppSlotStatusUi.AVAILABLE)
        }
    }

    /**
     * Holder for a label row; the item's string resource id is turned into text at bind time.
     */
    inner class SlotTextViewHolder(private val layout: ConstraintLayout) :
        RecyclerView.ViewHolder(layout) {

        // region widget
        private val textView: TextView = itemView.findViewById(ViewResourceIds.text_view_slot_item_text)

        // endregion

        fun bind(item: SlotItem.TextItem) {
            textView.text = itemView.context.getString(item.text)
        }
    }
}
