/*
 * Feeds a RecyclerView with a mixed list of voucher rows and header rows. setData swaps the whole
 * list and triggers a full refresh. getItemViewType maps each item to TYPE_DATA or TYPE_HEADER,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the item at
 * that position to the type its holder expects. The two click callbacks from the constructor go on
 * every data row's binding when the row is created.
 */
package app.voucher.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.voucher.databinding.VoucherHeaderBinding
import app.voucher.databinding.VoucherItemBinding
import com.tortevio.voucher.model.data.VoucherUi

/**
 *  Adapter for vouchers and header
 */
class VoucherAdapter(
        private val onClickListenerSeeDetail: (VoucherUi.Data) -> Unit,
        private val onClickListenerCopy: (VoucherUi.Data) -> Unit
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<VoucherUi> = emptyList()

    companion object {
        const val TYPE_DATA = 0
        const val TYPE_HEADER = 1
    }

    fun setData(data: List<VoucherUi>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int{
        return items.size
    }

    /**
     * Ids equal positions, so an item's id changes when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int = when(items[position]){
        is VoucherUi.Data -> TYPE_DATA
        is VoucherUi.Header -> TYPE_HEADER
        else -> super.getItemViewType(position)
    }

    /**
     * The casts work because each holder was created for the view type that getItemViewType gave
     * for the item at that position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = when (holder) {
        is VoucherDataViewHolder -> holder.bind(items[position] as VoucherUi.Data)
        is VoucherHeaderViewHolder -> holder.bind(items[position] as VoucherUi.Header)
        else -> throw Exception("Cannot get view type in ${VoucherAdapter::class.java} for ${items[position]}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        TYPE_DATA -> {
            // The view is inflated without attaching, because RecyclerView adds it to the parent
            // itself.
            val binding = VoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                this.onSeeDetailClick = this@VoucherAdapter.onClickListenerSeeDetail
                this.onCopyClick = this@VoucherAdapter.onClickListenerCopy
            }
            VoucherDataViewHolder(binding)
        }
        TYPE_HEADER -> {
            val binding = VoucherHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoucherHeaderViewHolder(binding)
        }
        else -> throw Exception("Unknown view type in ${VoucherAdapter::class.java}: $viewType")
    }
}
