package app.home.ui

import app.binding2.ButtonTextBinding
import z1.w_2

internal class ErrorStateViewHolder(
    private val viewBinding: ButtonTextBinding,
    private val retryAction: () -> Unit
) : BaseStateViewHolder(viewBinding.root) {
    override fun bind(state: w_2) {
        // The w_2 value is not read; every tap simply calls retryAction.
        viewBinding.actionButton.setOnClickListener { retryAction() }
    }
}
