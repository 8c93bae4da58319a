/*
 * Row holder that offers a retry action after a failed load.
 */
package loadstate.ui

import androidx.paging.LoadState
import app.ui.binding5.TextClickBindingBase
import app.viewholder.BindingViewHolder

internal class RetryViewHolder(
    binding: TextClickBindingBase, private val onRetryCallback: () -> Unit, private val retryMessage: String
) : BindingViewHolder<TextClickBindingBase, LoadState>(binding) {

    /**
     * The state argument is ignored; each bind sets the fixed message again and a click listener
     * that calls the supplied retry callback.
     */
    override fun bind(item: LoadState) = with(binding) {
        setText(retryMessage)
        setClickListener { onRetryCallback() }
    }
}
