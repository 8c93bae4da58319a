/*
 * Minimal holder contract: subclasses fill their views from one item.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
