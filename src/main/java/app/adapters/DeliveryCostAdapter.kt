/*
 * Shows a delivery cost table in a RecyclerView where header rows and item rows share one list.
 * getItemViewType tags each position with 1 for a Header or 2 for an Item, and onCreateViewHolder
 * inflates the matching layout from that tag. onBindViewHolder shades the row and then fills it
 * through the holder's bind method. Both holders take a color resource id and resolve it against
 * their own context.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import theme.PriceColorRes
import app.res.LayoutIds
import app.res.ViewResourceIds
import app.util.formatCurrency
import com.tortevio.core.CoreResourceIds
import com.tortevio.online.home.state.DeliveryCostUi

class DeliveryCostAdapter(private val cost: List<DeliveryCostUi>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = cost.size

    override fun getItemViewType(position: Int): Int {
        return when (cost[position]) {
            is DeliveryCostUi.Header -> 1
            is DeliveryCostUi.Item -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Rows alternate backgrounds; with a header the shading starts on odd positions
        val containsHeader = cost.any { it is DeliveryCostUi.Header }
        // With a header present, position 0 gives 0 != 1 and stays white, while position 1 gives 1
        // == 1 and is shaded. Without a header, position 0 is shaded and position 1 is white. The
        // whole list is scanned again on each bind.
        val oddRow = position % 2 == (if (containsHeader) 1 else 0)

        val backgroundColor = if (oddRow) PriceColorRes.oddRow else android.R.color.white

        when (holder) {
            is HeaderViewHolder -> {
                holder.applyBackground(backgroundColor)
                // The cast matches the holder because the holder class was chosen from
                // getItemViewType for the same entry.
                holder.bindHeader(cost[position] as DeliveryCostUi.Header)
            }

            is ItemViewHolder -> {
                holder.applyBackground(backgroundColor)
                holder.bindItem(cost[position] as DeliveryCostUi.Item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Tags other than 1 and 2 throw IllegalArgumentException, so these branches must stay in
        // step with getItemViewType.
        return when (viewType) {
            1 -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.deliveryHeader, parent, false)
            )

            2 -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.deliveryItem, parent, false)
            )

            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textView1: TextView = view.findViewById(ViewResourceIds.deliveryItemLabel)
        private val textView2: TextView = view.findViewById(ViewResourceIds.deliveryItemAmount)

        fun bindItem(deliveryItem: DeliveryCostUi.Item) {

            // A missing label hides the text, but INVISIBLE rather than GONE keeps the view's
            // space in the layout.
            textView1.visibility = if (deliveryItem.label != null) View.VISIBLE else View.INVISIBLE
            textView1.text = deliveryItem.label

            // Only an amount of exactly 0.0f shows the free-delivery string. Any other value,
            // negative included, goes through formatCurrency.
            textView2.text = if (deliveryItem.amountDelivery == 0.0f) {
                itemView.context.getString(CoreResourceIds.freeDelivery)
            } else {
                deliveryItem.amountDelivery.formatCurrency()
            }
        }

        fun applyBackground(backgroundColor: Int) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    backgroundColor
                )
            )
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textView1: TextView = view.findViewById(ViewResourceIds.deliveryHeaderLeft)
        private val textView2: TextView = view.findViewById(ViewResourceIds.deliveryHeaderRight)

        fun bindHeader(deliveryHeader: DeliveryCostUi.Header) {

            // leftColumn and rightColumn hold string resource ids that are resolved here. A null
            // id yields empty text, and only the left view is also hidden.
            textView1.visibility = if (deliveryHeader.leftColumn != null) View.VISIBLE else View.INVISIBLE
            textView1.text = deliveryHeader.leftColumn?.let {
                itemView.context.getString(it)
            } ?: ""
            textView2.text = deliveryHeader.rightColumn?.let {
                itemView.context.getString(it)
            } ?: ""
        }

        fun applyBackground(backgroundColor: Int) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    backgroundColor
                )
            )
        }
    }

    companion object {

        const val SPACING = 8
    }
}
