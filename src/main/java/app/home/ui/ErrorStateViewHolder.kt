package app.home.ui

import app.binding2.ButtonTextBinding
import androidx.paging.LoadState

internal class ErrorStateViewHolder(
    private val viewBinding: ButtonTextBinding,
    private val retryAction: () -> Unit
) : BaseStateViewHolder(viewBinding.root) {
    override fun bind(state: LoadState) {
        // The LoadState value is not read; every tap simply calls retryAction.
        viewBinding.actionButton.setOnClickListener { retryAction() }
    }
}
