/*
 * Shows an order's details in a RecyclerView as a mixed list of category header rows and product
 * cards. getItemViewType maps each OrderDetailItem subtype to a private constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item back to
 * fill the holder. Product cards send taps to onProductClick and their return and review buttons
 * to the shared OrderProductActionState. updateItems replaces the whole list.
 */
package app.tracking3

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import app.order.common.StringResources
import app.order.databinding.BindingBase
import app.order.databinding.CatalogCardBinding
import app.order.detail.DetailStringResources
import app.order.mapping.OrderProductUi
import app.order.mapping.ReviewStatus
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextRes

/**
 * The views in the order details screen
 */
class OrderDetailAdapter(
    private var items: List<OrderDetailItem>,
    val onProductClick: (String) -> Unit,
    private val productActionState: OrderProductActionState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from the first parent's context in onCreateViewHolder and reused for every later
     * inflation.
     */
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Every row is rebound after the swap because notifyDataSetChanged does no diffing.
     */
    fun updateItems(items: List<OrderDetailItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers the sealed OrderDetailItem exhaustively, so a new subtype will not
        // compile until it gets a view type here and a branch in onCreateViewHolder.
        return when (items[position]) {
            is OrderDetailItem.Product -> Companion.VIEW_TYPE_PRODUCT
            is OrderDetailItem.CategoryHeader -> VIEW_TYPE_CATEGORY_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast works because getItemViewType and onCreateViewHolder pair each holder class
        // with exactly one item subtype.
        when (holder) {
            is ProductViewHolder -> {
                val item = items[position] as OrderDetailItem.Product
                holder.bind(item.orderProduct)
            }

            is CategoryHeaderViewHolder -> {
                val item = items[position] as OrderDetailItem.CategoryHeader
                holder.bindTitle(item.title)
            }

            else -> {
                throw Exception("Cannot get view type in ${OrderDetailAdapter::class.java} for ${items[position]}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            Companion.VIEW_TYPE_PRODUCT -> ProductViewHolder(
                CatalogCardBinding.inflate(layoutInflater, parent, false),
                productActionState
            )

            VIEW_TYPE_CATEGORY_HEADER -> CategoryHeaderViewHolder(
                BindingBase.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw Exception("Unknown view type in ${OrderDetailAdapter::class.java}: $viewType")
        }
    }

    /**
     * Bind an OrderProductUi to a CatalogCard
     */
    inner class ProductViewHolder(
        private val binding: CatalogCardBinding,
        private val actionState: OrderProductActionState,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view and listener is set on each call because recycled holders still carry the
         * previous product's state.
         */
        fun bind(orderProduct: OrderProductUi) {

            binding.root.setOnClickListener {
                onProductClick(orderProduct.id)
            }

            binding.imageView.loadRoundedImage(orderProduct.imageUrl)

            binding.priceText.setTextRes(orderProduct.returnStatus)
            binding.primaryButton.setTextRes(orderProduct.returnableCode)
            // returnedOrderUrl is passed through unchanged and may be null.
            binding.primaryButton.setOnClickListener {
                actionState.onReturnClick(orderProduct.returnedOrderUrl)
            }


            val rating = orderProduct.rating
            val ratingUrl = rating?.url ?: ""

            // A null rating or url becomes an empty string, so the button is disabled for a url
            // that is null, empty or only whitespace. For example, a url of "  " disables it. The
            // listener is still attached and receives that string.
            binding.secondaryButton.isEnabled = !ratingUrl.isBlank()
            binding.secondaryButton.setOnClickListener {
                actionState.onReviewClick(orderProduct.id, ratingUrl)
            }

            // Bold brand followed by the description, or the description alone
            val productName: CharSequence? = orderProduct.brand?.let { brand ->
                SpannableStringBuilder().bold { append(brand) }
                    .append(" ", orderProduct.description)
            } ?: orderProduct.description

            binding.oldPriceText.text = productName

            binding.stockText.text = itemView.context
                .getString(
                    DetailStringResources.referenceLabel,
                    orderProduct.reference
                )

            (orderProduct.rating as? ReviewStatus.Reviewed)?.also {
                // Filled only for ReviewStatus.Reviewed; other statuses hide this block.
                binding.infoLayout.visibility = View.VISIBLE
                // A missing overall rating shows 0 stars and a missing count shows "0". For
                // example, overallRating 4 with no count gives 4.0 and "0".
                binding.ratingBar.rating = it.overallRating?.toFloat() ?: 0f
                binding.titleText.text = (it.totalReviewCount ?: 0).toString()
            } ?: run {
                // A null rating also ends up here. Setting GONE explicitly keeps a recycled card
                // from showing the previous product's rating block.
                binding.infoLayout.visibility = View.GONE
            }
            binding.brandText.text =
                itemView.context.getString(
                    StringResources.quantityLabel,
                    orderProduct.quantity.toString()
                )

            binding.discountText.text = orderProduct.formattedPrice
        }
    }

    /**
     * Category header of the order details
     */
    inner class CategoryHeaderViewHolder(private val binding: BindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(item: String) {
            binding.setText(item)
        }
    }

    /**
     * These values are only compared inside this adapter, so they just need to differ.
     */
    companion object {
        private const val VIEW_TYPE_PRODUCT = 0
        private const val VIEW_TYPE_CATEGORY_HEADER = 1
    }
}
