package com.tortevio.android.memo.list

import app.binding.AbstractFabPairBinding
import memo.MemoBinding2
import app.viewholder.BindingViewHolder

class MemoListViewHolder(
    binding: AbstractFabPairBinding
) : BindingViewHolder<AbstractFabPairBinding, MemoBinding2>(binding) {

    override fun bind(item: MemoBinding2) {
        binding.item = item
        // This is the position at bind time. It goes stale if rows shift without a rebind.
        binding.count = absoluteAdapterPosition
    }

}
