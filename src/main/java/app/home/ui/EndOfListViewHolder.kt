package app.home.ui

import app.binding2.EndOfListBinding
import androidx.paging.LoadState

internal class EndOfListViewHolder(private val viewBinding: EndOfListBinding) : BaseStateViewHolder(viewBinding.root) {
    /**
     * Static row; none of the LoadState value is shown here.
     */
    override fun bind(state: LoadState) { }
}
