/*
 * Deprecated base holder that keeps a data binding and uses its root as the item view. Subclasses
 * fill it from an item of type X in bind.
 */
package app.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * base viewHolder
 */
@Deprecated(message = "Please use Classic ViewHolder. The most important part is to share a viewHolder in design module. The way to instantiate a viewHolder (ViewBinding, DataBinding, Compose, FindView, ...) belong to adapter implementation")
abstract class BindingViewHolder<T : ViewDataBinding, X>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: X)
}
