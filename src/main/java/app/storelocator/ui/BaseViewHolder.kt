/*
 * Base for store locator list holders; each one binds a single StoreLocatorItem subtype, plus its
 * adapter position, to its view.
 */
package app.storelocator.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.storelocator.model.StoreLocatorItem

abstract class BaseViewHolder<T : StoreLocatorItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: T, position: Int)
}
