/*
 * Holder for the placeholder row inflated for a NotLoading state; its bind reads nothing from the
 * state.
 */
package loadstate.ui

import androidx.paging.LoadState
import app.ui.binding5.TextClickBindingBase
import app.viewholder.BindingViewHolder

internal class PlaceholderViewHolder(binding: TextClickBindingBase) :
    BindingViewHolder<TextClickBindingBase, LoadState>(binding) {

    override fun bind(item: LoadState) {
    }
}
