/*
 * Stores each row edit through MemoRepository under one idWishlist. It reads the current id, name,
 * selection and quantity from the bound MemoItemBinding.
 */
package app.listitem

import app.memo.MemoRepository
import com.tortevio.android.memo.add.model.MemoItem
import memo.MemoItemBinding

class MemoItemListener(
  private val memoRepository: MemoRepository,
  private val idWishlist: String,
  private val itemBinding: MemoItemBinding
) : ItemActionListener {

  private var selectionCallback: ((Boolean) -> Unit)? = null

  /**
   * Each save rewrites the whole item, so the selection and quantity must both be supplied even
   * when only one changed.
   */
  private fun saveMemoItem(quantity: Long, isSelected: Boolean) {
    val item = MemoItem(
      itemBinding.id,
      itemBinding.name,
      isSelected,
      quantity
    )
    memoRepository.updateMemoItem(idWishlist, item)
  }

  override fun onQuantityChanged(quantity: Long) {
    saveMemoItem(quantity, itemBinding.isSelected)
  }

  override fun onCheckboxChanged(isSelected: Boolean) {
    // When quantityData holds no value, nothing is saved, but the selection callback below still
    // fires.
    itemBinding.quantityData.value?.let { quantity ->
      saveMemoItem(quantity, isSelected)
    }
    selectionCallback?.invoke(isSelected)
  }

  override fun onRemoveFromList() {
    // A binding without an id has no stored item, so no delete is sent.
    itemBinding.id?.let { memoItemId ->
      memoRepository.deleteMemoItem(idWishlist, memoItemId)
    }
  }

  override fun onAddToList(quantity: Long) = saveMemoItem(quantity, itemBinding.isSelected)

  fun setSelectionCallback(callback: ((Boolean) -> Unit)?) {
    selectionCallback = callback
  }
}
