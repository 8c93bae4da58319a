/*
 * Holder that binds one memo to its fab-pair binding and passes the holder's absolute adapter
 * position as the count.
 */
package com.tortevio.android.memo.list

import app.binding.AbstractFabPairBinding
import memo.MemoBinding
import app.viewholder.BindingViewHolder

class MemoListViewHolder(
    binding: AbstractFabPairBinding
) : BindingViewHolder<AbstractFabPairBinding, MemoBinding>(binding) {

    override fun bind(item: MemoBinding) {
        binding.setItem(item)
        binding.setCount(absoluteAdapterPosition)
    }

}
