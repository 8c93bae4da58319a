/*
 * Puts a footer row under a paged list, with a holder chosen by the load state: a spinner while
 * loading, an end marker when not loading, and a retry button on error that calls retryAction.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ButtonTextBinding
import app.binding2.EndOfListBinding
import app.binding2.LoadingStateBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class RetryLoadStateAdapter(private val retryAction: () -> Unit) : LoadStateAdapter<BaseStateViewHolder>() {
    /**
     * None of the three holders reads the state value itself; only the error holder adds
     * behaviour, the retry click.
     */
    override fun onBindViewHolder(holder: BaseStateViewHolder, loadState: LoadState) = holder.bind(loadState)

    /**
     * The LoadState subtype picks the holder; any other subtype throws, so new subtypes need a branch
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (loadState) {
            is LoadState.Loading ->         LoadingStateViewHolder(LoadingStateBinding.inflate(inflater, parent, false))
            is LoadState.NotLoading ->         EndOfListViewHolder(EndOfListBinding.inflate(inflater, parent, false))
            is LoadState.Error ->         ErrorStateViewHolder(ButtonTextBinding.inflate(inflater, parent, false),retryAction)
            else -> throw Exception("State ${loadState::class.simpleName}  is not supported")
        }
    }
}
