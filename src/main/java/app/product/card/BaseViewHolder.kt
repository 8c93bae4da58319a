package app.product.card

import androidx.recyclerview.widget.RecyclerView

/**
 * Generic base whose holders bind one item of type T.
 */
abstract class BaseViewHolder<T>(view: android.view.View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(state: T, position: Int)
}
