package com.tortevio.android.memo.detail

import app.binding.AbstractCheckLabelBinding
import app.viewholder.BindingViewHolder
import memo.MemoItemBinding

/**
 * Header UI 아래에 표시되는 선택된 상품을 위한 ViewHolder
 */

class PlaceholderViewHolder(binding: AbstractCheckLabelBinding) :
    BindingViewHolder<AbstractCheckLabelBinding, MemoItemBinding>(binding) {
    /**
     * Binds a selected item, shown below the header in the check-label layout.
     */
    override fun bind(item: MemoItemBinding) {
        binding.setItem(item)
    }
}
