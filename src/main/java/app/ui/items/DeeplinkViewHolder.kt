/*
 * Binds a carousel button so that a tap passes the item's text and deeplink result to the
 * adapter's action.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonContainerBinding
import app.plp.section.CarouselItem
import com.tortevio.core.deeplink.DeeplinkResult

class DeeplinkViewHolder(
    private val binding: ButtonContainerBinding,
    private val action: (url:String,result:DeeplinkResult) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CarouselItem.DeeplinkItem) {
        // Setting the listener again on each bind means a recycled holder reports the item it now
        // shows.
        binding.button.setOnClickListener {
            this.action.invoke(item.text, item.deeplinkModel)
        }
    }
}
