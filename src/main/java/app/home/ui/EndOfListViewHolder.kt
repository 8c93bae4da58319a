package app.home.ui

import app.binding2.EndOfListBinding
import z1.w_2

internal class EndOfListViewHolder(private val viewBinding: EndOfListBinding) : BaseStateViewHolder(viewBinding.root) {
    /**
     * Static row; none of the w_2 value is shown here.
     */
    override fun bind(state: w_2) { }
}
