/*
 * Binds a memo item to a dual-button row; the shared lifecycle owner is set on the binding on
 * every bind, before the item.
 */
package com.tortevio.android.memo.detail

import androidx.lifecycle.LifecycleOwner
import app.binding.AbstractDualButtonBinding
import app.viewholder.BindingViewHolder
import memo.MemoItemBinding

class MemoItemViewHolder(
    private val lifecycleOwner: LifecycleOwner, binding: AbstractDualButtonBinding
) :
    BindingViewHolder<AbstractDualButtonBinding, MemoItemBinding>(binding) {
    override fun bind(item: MemoItemBinding) {
        binding.lifecycleOwner = lifecycleOwner
        binding.setItem(item)
    }
}
