/*
 * RecyclerView holder base whose bind takes a ProductStateContract state plus the item position.
 */
package app.product.card

import androidx.recyclerview.widget.RecyclerView
import app.offer.ProductStateContract

abstract class BindableViewHolder<T : ProductStateContract>(view: android.view.View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(state: T, position: Int)
}
