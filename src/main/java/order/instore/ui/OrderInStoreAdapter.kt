/*
 * Pages in-store receipts into a list that mixes receipt rows (view type 0) and label rows (view
 * type 1). getItemViewType picks the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item to the type that holder expects. These three mappings must stay
 * in step, or the casts fail. Only receipt rows get the tap callback.
 */
package order.instore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderUnitBinding
import app.order.databinding.StoreOrderBinding
import com.tortevio.order.instore.list.ListItem
import androidx.paging.PagingDataAdapter

internal class OrderInStoreAdapter(
    private val callback: (item: ListItem.ReceiptItem) -> Unit
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Created on the first onCreateViewHolder from that parent's context and reused for every
     * later inflation.
     */
    lateinit var layoutInflater: LayoutInflater

    override fun getItemViewType(position: Int): Int {
        // An item that is neither receipt nor label, including a null placeholder from getItem,
        // falls to else and throws.
        return when (getItem(position)) {
            is ListItem.ReceiptItem -> 0
            is ListItem.LabelItem -> 1
            else -> throw IllegalArgumentException("Unsupported Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is StoreOrderViewHolder -> {
                holder.bind(item as ListItem.ReceiptItem)
            }

            is OrderUnitViewHolder -> {
                holder.bind(item as ListItem.LabelItem)
            }

            else -> throw Exception("Unknown holder type in ${OrderInStoreAdapter::class.java}: $holder")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The check keeps inflation to one LayoutInflater.from lookup.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            0 -> StoreOrderViewHolder(
                binding = StoreOrderBinding.inflate(layoutInflater, parent, false),
                callback = callback
            )

            1 -> OrderUnitViewHolder(
                binding = OrderUnitBinding.inflate(layoutInflater, parent, false)
            )

            else -> throw IllegalArgumentException("Unknown view type in ${OrderInStoreAdapter::class.java}: $viewType")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean {
                // Labels have no barcode, so two labels give null == null and count as the same
                // item. A receipt against a label matches only if the receipt's barcode is null.
                return (oldItem as? ListItem.ReceiptItem)?.barcode ==
                    (newItem as? ListItem.ReceiptItem)?.barcode
            }

            // Receipts compare only price and store name, so a change confined to the date label
            // is not redrawn. Any pair involving a label returns false, so a label matched above
            // is always rebound.
            override fun areContentsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean =
                if (oldItem is ListItem.ReceiptItem && newItem is ListItem.ReceiptItem) {
                    oldItem.priceLabel == newItem.priceLabel &&
                        oldItem.storeName == newItem.storeName
                } else {
                    false
                }
        }
    }
}
