/*
 * Shows message rows in a RecyclerView, each bound by the inner view holder. A click flips the
 * row's delete checkbox and records or drops its id in the adapter's checked set. It then calls
 * the delete-selection callback in delete mode and the open callback otherwise. The inner holder
 * reads and writes that same checked set, which updateItems clears when it swaps the list, while
 * removeItem edits the held list in place.
 */
package app.chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.message.history.databinding.MessageItemBinding
import message.state.MessageStateUi
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setVisible
import app.ui.extensions3.loadRoundedImage
import app.product.card.BaseViewHolder
import theme.PriceColorRes

internal class MessageAdapter(
    values: MutableList<MessageStateUi>,
    private val onMessageClicked: (MessageStateUi) -> Unit,
    private val onDeleteMessageSelected: (MessageStateUi) -> Unit,
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {
    /**
     * Starts as the caller's own list, so removeItem also removes from the caller's list until
     * updateItems swaps in a copy.
     */
    private var items: MutableList<MessageStateUi> = values

    /**
     * Ids of the checked rows, so bind shows each row's own check and not that of the row whose
     * view it reuses. A new list (edit mode entered or left) starts with none checked.
     */
    private val checkedIds = mutableSetOf<String>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding, onMessageClicked, onDeleteMessageSelected)
    }

    /**
     * The position must lie in 0 until itemCount or removeAt throws; rows after it shift down by
     * one and only that removal is animated.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItems(data: List<MessageStateUi>) {
        // Copying detaches the adapter from the caller's list, so later removeItem calls leave the
        // caller's data untouched.
        items = data.toMutableList()
        checkedIds.clear()
        notifyDataSetChanged()
    }

    internal inner class MessageViewHolder(
        private val binding: MessageItemBinding,
        private val onMessageClicked: (MessageStateUi) -> Unit,
        private val onDeleteMessageSelected: (MessageStateUi) -> Unit,
    ) :
        BaseViewHolder<MessageStateUi>(binding.root) {

        /**
         * The checkbox is flipped on every click, even when it is hidden outside delete mode, so
         * ids can enter the checked set in either mode.
         */
        private fun handleClick(holder: MessageViewHolder, state: MessageStateUi, view: View) {
            holder.binding.cbDelete.isChecked = !holder.binding.cbDelete.isChecked
            if (holder.binding.cbDelete.isChecked) checkedIds.add(state.id) else checkedIds.remove(state.id)

            if (state.deleteMode) {
                holder.onDeleteMessageSelected.invoke(state)
            } else {
                holder.onMessageClicked.invoke(state)
            }
        }

        /**
         * Every view is set on each bind, because a recycled view would otherwise keep the
         * previous row's text, visibility, tint and check.
         */
        override fun bind(state: MessageStateUi, position: Int) {
            binding.tvTitle.text = state.title
            binding.tvFlapMessage.setVisible(!state.isRead)
            binding.viewUnread.setVisible(!state.isRead)
            binding.tvDescription.text = state.description
            binding.tvDate.text = state.dateLabel.resolve(binding.root.context)
            // The image is hidden when the url is null or empty, for example a row with no image
            // shows only its texts.
            binding.ivImage.setVisible(!state.imageUrl.isNullOrEmpty())
            binding.ivImage.loadRoundedImage(state.imageUrl)
            // The listener captures this bind's state, so a recycled view reports the row it
            // currently shows.
            binding.root.setOnClickListener { handleClick(this, state, it) }
            binding.root.setBackgroundTintRes(
                if (state.deleteMode) PriceColorRes.deleteModeBackground else PriceColorRes.defaultBackground,
            )
            binding.cbDelete.setVisible(state.deleteMode)
            binding.cbDelete.isChecked = state.id in checkedIds
        }
    }
}
