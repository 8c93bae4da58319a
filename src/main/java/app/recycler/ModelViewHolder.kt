/*
 * Holder built from a view binding; refresh runs render again without new data.
 */
package app.recycler

import androidx.viewbinding.ViewBinding

abstract class ModelViewHolder<B : ViewBinding> protected constructor(
    binding: B
) : BaseRecyclerViewHolder(binding.root) {

    fun refresh() {
        render()
    }
}
