/*
 * Binds one wishlist row by setting its item on the row's data binding. The adapter wires the
 * row's click callback.
 */
package app.memo.wishlist

import app.viewholder.BindingViewHolder
import com.tortevio.android.memo.add.databinding.MemoItemBinding
import memo.MemoBinding

internal class WishlistViewHolder(
    binding: MemoItemBinding
) : BindingViewHolder<MemoItemBinding, MemoBinding>(binding) {

    override fun bind(item: MemoBinding) {
        binding.memo = item
    }
}
