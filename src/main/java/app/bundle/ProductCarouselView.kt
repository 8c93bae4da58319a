/*
 * Shows a horizontal list of content blocks as a custom layout that holds a RecyclerView. bind()
 * attaches the single inner adapter and passes it the section, two callback objects and an extra
 * height; the adapter stores the callbacks on the enclosing view and copies the section's items.
 * Each item becomes either a title row or a product card, picked by its ContentBlock subtype.
 * Product cards send clicks, cart-quantity changes and tracking events back through the stored
 * callbacks, so bind() must run before any row is bound.
 */
package app.bundle

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.AddToCartBinding
import app.binding2.ItemListBinding
import app.binding2.PairTextBinding
import app.dashboard.model.ContentBlock
import app.dashboard.model.SectionUi
import app.offer.ProductAction
import app.offer.ProductCallbacks
import app.offer.UpdateQuantity
import app.offer.resolveCode
import app.plp.mapper.TrackClickCallbacks
import app.res.SizeResourceIds
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setStrikeThrough
import app.ui.extensions.setTextColorRes
import app.ui.extensions.setVisible
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setHeight
import app.ui.extensions3.setTextOrHide
import app.util.dpToPx

/**
 * Inflates its item-list layout into itself and reuses one adapter for every bind() call.
 */
class ProductCarouselView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ItemListBinding = ItemListBinding.inflate(LayoutInflater.from(context), this)
    private var adapter = CarouselAdapter()
    /**
     * Set only by CarouselAdapter.update; reading these before bind() throws
     * UninitializedPropertyAccessException, which cannot happen through bind() because the adapter
     * is attached in the same call that sets them.
     */
    private lateinit var productActionState: ProductCallbacks
    private lateinit var carouselProductsActionState: TrackClickCallbacks

    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(
        data: SectionUi,
        productActionState: ProductCallbacks,
        carouselActionState: TrackClickCallbacks,
        extraHeight: Float
    ) = binding.run {
        root.setBackgroundColor(data.backgroundColor)
        // Attaching the adapter before update() means the rows it refreshes are drawn with the new
        // callbacks already stored.
        recyclerView.adapter = adapter
        adapter.update(data, productActionState, carouselActionState, extraHeight)
    }

    /**
     * Base class for product holders; onBindViewHolder still confirms each item's type with safe
     * casts before binding.
     */
    abstract inner class AbstractItemHolder<T: ContentBlock>(view: View): ViewHolder(view)

    inner class ProductViewHolder(private val binding: AddToCartBinding)
        : AbstractItemHolder<ContentBlock.ValueBlock>(binding.root) {
        /**
         * Fills a recycled product card, so each view is reset from the product every time rather
         * than relying on earlier state.
         */
        fun bind(
            item: ContentBlock.ValueBlock,
            productActionState: ProductCallbacks,
            carouselActionState: TrackClickCallbacks
        ) = binding.run {
            val product = item.value
            root.setOnClickListener {
                productActionState.onProductClick(item.value)
            }
            // The price group is shown only while the cart quantity is zero; the quantity callback
            // below applies the same rule when the stepper changes it.
            priceGroup.setVisible(product.behaviorCart.quantity == 0)
            // A non-blank brand is set in bold in front of the name, so brand "Acme" and name
            // "Tea" give a bold "Acme" then " Tea"; a null or blank brand shows the name alone.
            discount.text = product.brand?.takeUnless { it.isBlank() }?.let { brand ->
                SpannableStringBuilder().let {
                    val start = it.length
                    it.append(brand)
                    it.setSpan(StyleSpan(Typeface.BOLD), start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.append(" ", product.name) ?: product.name
                }
            } ?: product.name
            image.loadRoundedImage(product.imageState?.url)
            // Icons from the previous product must be cleared first, because this holder may be
            // reused for another row.
            tags.removeAllViews()
            product.icons?.forEach {
                tags.addView(ImageView(context).also { imageView ->
                    imageView.layoutParams = ViewGroup.MarginLayoutParams(dpToPx(20), dpToPx(20))
                    imageView.loadRoundedImage(it)
                })
            }
            textPriceProduct.setTextOrHide(product.priceUi?.price?.format())
            textPriceProduct.setTextColorRes(product.priceUi.resolveCode())
            textPriceUnitProduct.setTextOrHide(product.priceUi?.unitPrice?.display)
            textOldPriceProduct.setStrikeThrough(true)
            textOldPriceProduct.setTextOrHide(product.priceUi?.oldPrice?.format())
            subtitle.text = product.origin
            subtitle.isVisible = !product.origin.isNullOrEmpty()
            layoutOffer.setVisible(true)

            // Flap labels and descriptions are resolved with the carousel view's own context.
            val context = this@ProductCarouselView.context
            val flaps = product.bffShortDiscountFlapState
            // getOrNull gives null when the list has fewer entries, so a single flap leaves the
            // second stepper hidden below; entries after the second are never shown.
            val flap1 = flaps?.getOrNull(0)
            val flap2 = flaps?.getOrNull(1)

            stepper.run {
                discountLabel.setTextOrHide(flap1?.label?.resolve(context))
                discountDescription.setTextOrHide(flap1?.description?.resolve(context))
            }
            buttonShowPrice.setOnClickListener {
                productActionState.onShowPriceClick(item.value)
            }
            // Without an offer price the cart stepper is replaced by the show-price button
            if ((product.bestOffer?.price?.price ?: 0) != 0) {
                addToCartView.isVisible = true
                buttonShowPrice.isVisible = false
                // The stepper starts from the cart quantity and is limited by the maximum stock
                // quantity.
                addToCartView.bind(
                    quantity = product.behaviorCart.quantity,
                    stock = product.behaviorCart.maxStockQuantity,
                    quantityPredicate = {
                        when (product.behaviorCart.actionCart) {
                            is ProductAction.OpenPririVan -> productActionState.onOpenPririVan(product)
                            is ProductAction.OpenStoreLocator -> productActionState.onOpenStoreLocator(product)
                            else -> return@bind true
                        }
                        false
                    },
                    onUpdateQuantity = { actionType, quantity ->
                        product.bestOffer?.id?.let {
                            // Nothing happens here when the best offer has no id, so no quantity
                            // update is sent without an offer id.
                            priceGroup.setVisible(quantity == 0)
                            productActionState.onUpdateCartQuantity(
                            UpdateQuantity(
                                productId = product.id,
                                offerId = it,
                                productLabel = product.name,
                                newQuantity = quantity,
                                adapterPosition = absoluteAdapterPosition,
                                type = actionType,
                                isGrocery = product.isGrocery
                            ),
                            product)
                        }
                    },
                    onTrackClick = {
                        carouselActionState.onTrackClick(
                            it,
                            item.value
                        )
                    },
                    forceAddButtonEnable = product.behaviorCart.actionCart is ProductAction.OpenPririVan
                            || product.behaviorCart.actionCart is ProductAction.OpenStoreLocator
                )
            } else {
                // Offer price is null or zero here, so the stepper and price group are hidden and
                // only the show-price button remains.
                addToCartView.isVisible = false
                buttonShowPrice.isVisible = true
                priceGroup.isVisible = false
            }
            // The discount area appears when at least one flap exists, and each stepper below
            // appears only if its own flap exists.
            discountFlow.setVisible(flaps != null && flaps.isNotEmpty())
            stepper.run {
                root.setVisible(flap1 != null)
                discountLabel.text = flap1?.label?.resolve(context)
                discountLabel.setBackgroundTintRes(flap1?.color)
                discountDescription.text = flap1?.description?.resolve(context)
            }
            secondaryStepper.run {
                root.setVisible(flap2 != null)
                discountLabel.text = flap2?.label?.resolve(context)
                discountLabel.setBackgroundTintRes(flap2?.color)
                discountDescription.text = flap2?.description?.resolve(context)
            }
        }
    }

    /**
     * Renders a titled block's two texts, each with its own color.
     */
    inner class TitleViewHolder(private val binding: PairTextBinding)
        : AbstractTitleHolder<ContentBlock.TitledBlock>(binding.root) {
        fun bind(item: ContentBlock.TitledBlock) = binding.run {
            subtitle.text = item.title
            subtitle.setTextColor(item.titleColor)
            title.text = item.subTitle
            title.setTextColor(item.subTitleColor)
        }
    }

    abstract inner class AbstractTitleHolder<T: ContentBlock>(view: View): ViewHolder(view)
    /**
     * Owns its own item list and replaces its contents on each update instead of taking a new
     * list.
     */
    inner class CarouselAdapter(
        private val items: ArrayList<ContentBlock> = ArrayList(),
        private var extraHeight: Float = 0F
    ): RecyclerView.Adapter<ViewHolder>() {
        /**
         * The callbacks are stored on the enclosing view so that every holder binds against the
         * latest ones.
         */
        fun update(data: SectionUi,
                   productActionState: ProductCallbacks,
                   carouselActionState: TrackClickCallbacks,
                   extraHeight: Float) {
            this.extraHeight = extraHeight
            this@ProductCarouselView.productActionState = productActionState
            this@ProductCarouselView.carouselProductsActionState = carouselActionState
            items.clear()
            items.addAll(data.items)
            notifyItemRangeChanged(0, items.size)
        }
        override fun getItemCount() = items.size
        /**
         * Titled blocks map to view type 0 and value blocks to 1; onCreateViewHolder builds a
         * title holder for 0 and a product holder for every other code.
         */
        override fun getItemViewType(position: Int) = when (items[position]) {
            is ContentBlock.TitledBlock -> 0
            is ContentBlock.ValueBlock -> 1
        }

        /**
         * An item whose type does not match the holder is left unbound because of the safe casts.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is TitleViewHolder -> (items[position] as? ContentBlock.TitledBlock)?.let { holder.bind(it) }
                is ProductViewHolder -> {
                    (items[position] as? ContentBlock.ValueBlock)?.let {
                        holder.bind(
                            it,
                            productActionState,
                            carouselProductsActionState)
                        // Cards are resized only when extraHeight is positive: for example a base
                        // dimension of 200 px with extraHeight 40 gives a 240 px card.
                        if (extraHeight > 0) {
                            // getDimension returns pixels, so extraHeight is added to it as a
                            // pixel value.
                            val height = resources.getDimension(SizeResourceIds.sizeIdFirst) + extraHeight
                            holder.itemView.setHeight(height)
                        }
                    }
                }
            }
        }

        /**
         * Inflating with attachToParent false lets the RecyclerView add the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
            0 -> TitleViewHolder(
                PairTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))
            else -> ProductViewHolder(
                AddToCartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))
        }
    }

    companion object
}
