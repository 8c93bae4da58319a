package com.tortevio.android.memo.detail

import app.binding.AbstractCheckLabelBinding
import app.viewholder.BindingViewHolder
import memo.MemoItemBinding2

/**
 * Header UI 아래에 표시되는 선택된 상품을 위한 ViewHolder
 */

class PlaceholderViewHolder(binding: AbstractCheckLabelBinding) :
    BindingViewHolder<AbstractCheckLabelBinding, MemoItemBinding2>(binding) {
    /**
     * Binds a selected item, shown below the header in the check-label layout.
     */
    override fun bind(item: MemoItemBinding2) {
        binding.setItem(item)
    }
}
