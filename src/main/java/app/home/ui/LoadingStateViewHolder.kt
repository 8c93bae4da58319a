/*
 * Shows a fixed loading row; the LoadState passed to bind goes unused.
 */
package app.home.ui

import app.binding2.LoadingStateBinding
import androidx.paging.LoadState

internal class LoadingStateViewHolder(private val viewBinding: LoadingStateBinding) : BaseStateViewHolder(viewBinding.root) {
    override fun bind(state: LoadState) { }
}
