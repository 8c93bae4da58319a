package com.tortevio.android.memo.detail

import app.binding.AbstractLabelBinding
import app.viewholder.BindingViewHolder
import memo.MemoItemBinding

/**
 * 구매 하지 않은 상품과 구매 한 상품을 구분하는 Header UI를 생성하기 위한 ViewHolder
 */

class HeaderViewHolder(binding: AbstractLabelBinding) :
    BindingViewHolder<AbstractLabelBinding, MemoItemBinding>(binding) {
    /**
     * Binds the header row that separates unselected items from the selected ones.
     */
    override fun bind(item: MemoItemBinding) {
        binding.setItem(item)
    }
}
