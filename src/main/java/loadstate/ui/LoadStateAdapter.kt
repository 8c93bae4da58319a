/*
 * Supplies the header or footer row that a Paging list shows for its load state, and chooses the
 * layout and view holder from the kind of state. Paging calls onCreateViewHolder with the current
 * LoadState. It then calls onBindViewHolder, which passes that same state to the holder's bind.
 * Only the retry holder receives the retry message and callback given to this adapter.
 */
package loadstate.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import app.viewholder.BindingViewHolder
import loadstate.R

class LoadStateAdapter(
    private val retryMessage: String, private val onRetryCallback: () -> Unit
) : androidx.paging.LoadStateAdapter<BindingViewHolder<*, LoadState>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<*, LoadState>, loadState: LoadState) =
        holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BindingViewHolder<*, LoadState> =
        when {
            // Loading inflates the loader layout, and LoaderViewHolder shows or hides that layout
            // from the state.
            loadState is LoadState.Loading -> LoaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.loadstate_layout_loader,
                    parent,
                    false
                )
            )
            loadState is LoadState.NotLoading -> {
                PlaceholderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.loadstate_layout_placeholder,
                        parent,
                        false
                    )
                )
            }
            else -> RetryViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.loadstate_layout_retry,
                    parent,
                    false
                ), onRetryCallback, retryMessage
            )
        }
}
