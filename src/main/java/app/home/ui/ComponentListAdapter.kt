/*
 * Feeds a paged, mixed list of home-screen rows into a RecyclerView. getItemViewType maps each
 * ProductStateContract item by its runtime type to an ItemType ordinal. onCreateViewHolder turns
 * that ordinal back into a matching BindableViewHolder wired to the constructor callbacks, and
 * onBindViewHolder binds the item. Hub rows keep their horizontal offsets in savedScrollStates,
 * keyed by adapter position: HubScrollStateSaver writes to it, onBindViewHolder reads from it, and
 * saveScrollState and restoreScrollState carry it through a Bundle. Retail media holders are
 * collected as they are created so releaseVideoPlayers can free their players.
 */
package app.home.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.product.databinding.InfoBlockBinding
import app.binding2.CardIconBinding
import app.binding2.ButtonRecyclerBinding
import app.binding2.ContentLayoutBinding
import app.binding2.ProductCardBinding
import app.binding2.RecyclerItemBinding
import app.binding2.TwoTextBinding
import app.binding2.CartItemBinding
import app.bundle.ProductCarouselView
import app.dashboard.model.ComponentUi
import app.dashboard.model.ContentBlock
import designsystem.AppDrawables
import app.home.R
import app.image.glide.GlideUtils
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.offer.ProductStateContract
import app.plp.mapper.BreakZoneCallbacks
import app.plp.mapper.BreakZoneState
import app.plp.mapper.CarouselState
import app.plp.mapper.FakeButterflyCallbacks
import app.plp.mapper.FakeButterflyState
import app.plp.mapper.FakeButterflyType
import app.plp.mapper.HubState
import app.plp.mapper.PlpCallbacks
import app.plp.mapper.TrackClickCallbacks
import app.product.card.BindableViewHolder
import app.product.card.ProductCardViewHolder
import app.res.DimenRes
import app.plp.section.PlpSection
import com.tortevio.design.state.TrackingState
import app.branotix.model.BranoTixActions
import app.branotix.ui.BranoTixAdapter
import ui.carousel.CarouselSectionViewHolder
import ui.carousel.LinkViewHolder
import ui.carousel.ProductListViewHolder
import ui.carousel.VideoCardViewHolder
import decoration.GridSpanConfig
import app.ui.extensions.setBackgroundColorHex
import app.ui.extensions.setTextColorHex
import app.ui.extensions.setUnderline
import app.ui.extensions.setVisible
import app.ui.extensions3.loadRoundedCorners
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import app.ui.items.VideoViewHolder
import app.util.dpToPx
import app.util.setTopMargin

/**
 * Most constructor callbacks are handed to the holders built in onCreateViewHolder; onDisplay is
 * the exception and is called from onBindViewHolder on every bind.
 */
class ComponentListAdapter(
    private val productActionState: ProductCallbacks,
    private val fakeButterflyActionState: FakeButterflyCallbacks,
    private val onSeeAllHub: (HubState) -> Unit,
    private val breakzoneActionState: BreakZoneCallbacks,
    private val branoTixItemAction: BranoTixActions,
    private val shopInShopActionState: PlpCallbacks,
    private val carouselProductsActionState: TrackClickCallbacks,
    private val onDisplay: () -> Unit
) : PagingDataAdapter<ProductStateContract, BindableViewHolder<out ProductStateContract>>(DIFF_CALLBACK) {

    /**
     * The ordinals of these constants are the view type ids, produced in getItemViewType and
     * decoded in onCreateViewHolder, so both sides agree as long as both use this enum.
     */
    enum class ItemType {
        PRODUCT, BREAKZONE, HUB, RETAIL_MEDIA_SPONSOR, RETAIL_MEDIA, FAKE_BUTTERFLY, CAROUSEL, VIDEO_COMPONENT, TEXT_COMPONENT,
        CATEGORY_LIST, WIDGET_PRODUCT_LIST
    }

    /**
     * Every BranoTixViewHolder made by onCreateViewHolder is appended here and nothing in this
     * adapter removes one, so releaseVideoPlayers reaches recycled holders as well as attached
     * ones.
     */
    private val branoTixHolders = mutableListOf<RecyclerView.ViewHolder>()
    /**
     * Saved LinearLayoutManager states of hub rows, keyed by adapter position; a null value means
     * no state, and onBindViewHolder then scrolls that row back to its start.
     */
    private var savedScrollStates = mutableMapOf<Int, Parcelable?>()

    companion object {
        // Both checks answer false, so DiffUtil never pairs an old item with a new one: every item
        // of a new PagingData is handled as removed and reinserted, and its row is bound again.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductStateContract>() {
            override fun areItemsTheSame(oldItem: ProductStateContract, newItem: ProductStateContract) = false
            override fun areContentsTheSame(oldItem: ProductStateContract, newItem: ProductStateContract) = false
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val itemViewType = when (item) {
            is BffProductState -> ItemType.PRODUCT
            is BreakZoneState -> ItemType.BREAKZONE
            is HubState -> ItemType.HUB
            is FakeButterflyState -> ItemType.FAKE_BUTTERFLY
            is CarouselState -> ItemType.CAROUSEL
            is ComponentUi.VideoComponentUi -> ItemType.VIDEO_COMPONENT
            is ComponentUi.TextComponentUi -> ItemType.TEXT_COMPONENT
            is ComponentUi.CategoryComponentUi -> ItemType.CATEGORY_LIST
            is ComponentUi.WidgetProductContentUi -> ItemType.WIDGET_PRODUCT_LIST
            is PlpSection.Content -> ItemType.RETAIL_MEDIA
            // PagingDataAdapter.getItem returns null for a placeholder, so a placeholder position
            // throws here instead of getting a view type.
            null -> throw Exception("Type is not supported in ${ComponentListAdapter::class.java.simpleName}")
            else -> throw Exception("${item::class.java.simpleName} is not supported in ${ComponentListAdapter::class.java.simpleName}")
        }
        // Example: a HubState item maps to HUB, whose ordinal 2 is the value RecyclerView later
        // passes to onCreateViewHolder.
        return itemViewType.ordinal
    }

    /**
     * The unchecked cast holds because onCreateViewHolder pairs each view type with the holder
     * whose bind accepts the type that getItemViewType matched for it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindableViewHolder<out ProductStateContract>, position: Int) {

        // Called before the item lookup, so it runs on every bind, even for a position whose item
        // is null.
        onDisplay.invoke()
        // A null item leaves the holder untouched. getItem also tells the paging library this
        // position was accessed, which can trigger loading of more pages. When a hub row has no
        // saved state, its list is scrolled to the start, so a recycled holder does not keep the
        // offset of the row it showed before.
        getItem(position)?.let { item ->
            (holder as BindableViewHolder<ProductStateContract>).bind(item, position)

            // restore the horizontal list position
            (holder as? HubViewHolder)?.linearLayoutManager?.let { lytMng ->
                savedScrollStates[position]?.let { state ->
                    lytMng.onRestoreInstanceState(state)
                }
                    ?: lytMng.scrollToPosition(0)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<out ProductStateContract> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // PRODUCT and RETAIL_MEDIA_SPONSOR share the product card holder; further down, HUB
            // and WIDGET_PRODUCT_LIST both inflate ButtonRecyclerBinding but get different
            // holders.
            ItemType.PRODUCT.ordinal, ItemType.RETAIL_MEDIA_SPONSOR.ordinal -> {
                val binding = InfoBlockBinding.inflate(inflater, parent, false)
                ProductCardViewHolder(binding, productActionState)
            }

            ItemType.BREAKZONE.ordinal -> {
                val binding = CardIconBinding.inflate(inflater, parent, false)
                BreakzoneViewHolder(binding, breakzoneActionState)
            }

            ItemType.RETAIL_MEDIA.ordinal -> {
                val binding = ContentLayoutBinding.inflate(inflater, parent, false)
                // Registered at creation so releaseVideoPlayers can reach this holder later.
                BranoTixViewHolder(binding, branoTixItemAction, productActionState).also {
                    branoTixHolders.add(it)
                }
            }

            ItemType.HUB.ordinal -> {
                val binding = ButtonRecyclerBinding.inflate(inflater, parent, false)
                HubViewHolder(binding)
            }

            ItemType.FAKE_BUTTERFLY.ordinal -> {
                val binding = ProductCardBinding.inflate(inflater, parent, false)
                FakeButterflyViewHolder(binding, fakeButterflyActionState, productActionState)
            }

            ItemType.CAROUSEL.ordinal -> {
                // The carousel view is built in code from the parent's context instead of being
                // inflated against the parent.
                val view = ProductCarouselView(parent.context)
                CarouselViewHolder(view, productActionState, carouselProductsActionState)
            }

            // The text, video and category holders all receive shopInShopActionState as their
            // callbacks.
            ItemType.TEXT_COMPONENT.ordinal -> {
                val binding = TwoTextBinding.inflate(inflater, parent, false)
                LinkViewHolder(binding, shopInShopActionState)
            }

            ItemType.VIDEO_COMPONENT.ordinal -> {
                val binding = CartItemBinding.inflate(inflater, parent, false)
                VideoCardViewHolder(binding, shopInShopActionState)
            }

            ItemType.CATEGORY_LIST.ordinal -> {
                val binding = RecyclerItemBinding.inflate(inflater, parent, false)
                CarouselSectionViewHolder(binding, shopInShopActionState)
            }

            ItemType.WIDGET_PRODUCT_LIST.ordinal -> {
                val binding = ButtonRecyclerBinding.inflate(inflater, parent, false)
                ProductListViewHolder(binding, productActionState)
            }

            else -> {
                // Any view type that is not one of the ordinals handled above ends up here.
                throw Exception("ViewType $viewType is not supported")
            }
        }
    }

    /**
     * Goes through every retail media holder this adapter ever created and calls release on each
     * one.
     */
    fun releaseVideoPlayers() {
        branoTixHolders.forEach { holder ->
            if (holder is BranoTixViewHolder) {
                holder.release()
            }
        }
    }

    /**
     * Replaces savedScrollStates with the map that saveScrollState stored under nested_scroll_plp,
     * turning its string keys back into positions. A null bundle or a missing entry keeps the
     * current map. Example: key "3" holding a layout manager state becomes entry 3 and is applied
     * the next time position 3 binds.
     */
    fun restoreScrollState(inState: Bundle?) {
        savedScrollStates =
            inState?.getBundle("nested_scroll_plp")
                ?.let { scrollStateBundle ->
                    scrollStateBundle.keySet().associate {
                        // A value that is not a Parcelable becomes null, which onBindViewHolder
                        // treats as having no saved state.
                        it.toInt() to (scrollStateBundle[it] as? Parcelable?)
                    }.toMutableMap()
                }
                ?: savedScrollStates
    }

    /**
     * Each position is written as a decimal string key so restoreScrollState can parse it back
     * with toInt; null states are written too.
     */
    fun saveScrollState(bundle: Bundle) {
        val scrollStateBundle = Bundle().apply {
            savedScrollStates.forEach { (key, value) ->
                putParcelable(key.toString(), value)
            }
        }
        // This key has to match the one restoreScrollState reads.
        bundle.putBundle("nested_scroll_plp", scrollStateBundle)
    }

    override fun onViewRecycled(holder: BindableViewHolder<out ProductStateContract>) {
        super.onViewRecycled(holder)
        // A recycled product card starts with its pop-in offer hidden.
        if (holder is ProductCardViewHolder) {
            holder.hidePopInOffer()
        }
    }

    /**
     * Binds one break zone tile: an icon loaded from state.url, with clicks and views reported to
     * breakzoneActionState.
     */
    inner class BreakzoneViewHolder(
        private val viewBinding: CardIconBinding,
        private val breakzoneActionState: BreakZoneCallbacks
    ) : BindableViewHolder<BreakZoneState>(viewBinding.root) {

        /**
         * onBreakzoneViewed fires on every bind, so the view is reported again each time the row
         * is rebound, for example after it scrolls back on screen.
         */
        override fun bind(state: BreakZoneState, position: Int) {
            with(itemView) {
                setOnClickListener { breakzoneActionState.onBreakzoneClick(state) }
                breakzoneActionState.onBreakzoneViewed(state)
                // The placeholder shows while the image loads, and centerCrop fills the icon view,
                // cutting off whatever overflows.
                GlideUtils.getRequestManagerForView(viewBinding.icon)
                    .load(state.url)
                    .placeholder(AppDrawables.placeholder)
                    .centerCrop()
                    .into(viewBinding.icon)
            }
        }
    }

    /**
     * Binds a retail media block: a horizontal, center-snapping list of items fed to
     * BranoTixAdapter, plus an optional header video and logo, with view and scroll beacons sent
     * through branoTixItemActionUI.onTracking.
     */
    inner class BranoTixViewHolder(
        private val viewBinding: ContentLayoutBinding,
        private val branoTixItemActionUI: BranoTixActions,
        private val productActionState: ProductCallbacks
    ) : BindableViewHolder<PlpSection.Content>(viewBinding.root) {

        private var itemsAdapter: BranoTixAdapter = BranoTixAdapter()
        /**
         * Adapter position of the item last found at the center, or -1 when none was found. bind
         * does not reset it, so it carries over when the holder is rebound.
         */
        private var scrollPosition: Int = 0
        /**
         * Kept so that bind can detach the listener added by the previous bind before it adds a
         * new one.
         */
        private var scrollListener: RecyclerView.OnScrollListener? = null

        /**
         * Created once per holder and reused for every video bound to it; release frees it.
         */
        private val videoController = VideoViewHolder(
            viewBinding.headerBinding,
            branoTixItemActionUI.onTracking
        )

        var scrollPos
            get() = scrollPosition
            set(value) {
                scrollPosition = value
            }

        init {
            // Runs once per holder, so the adapter, decoration and snap helper are attached a
            // single time however often bind runs. Disabling change animations stops rows from
            // cross-fading when their items are updated.
            viewBinding.historyList.apply {
                this.adapter = itemsAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // wider spacing at the ends of the list
                addItemDecoration(
                    GridSpanConfig(
                        { _, _, _ -> dpToPx(0) },
                        { _, _, isLast -> dpToPx(if (isLast) 16 else 4) },
                        { _, _, _ -> dpToPx(0) },
                        { _, isFirst, _ -> dpToPx(if (isFirst) 16 else 4) }
                    )
                )
                // After a scroll or fling, the snap helper settles the list on the item nearest
                // its center.
                LinearSnapHelper().attachToRecyclerView(this)
            }
        }

        fun release() {
            itemsAdapter.releaseHolders()
            videoController.release()
        }

        /**
         * Each bind refreshes the items, colors and visibility, then installs a fresh scroll
         * listener that captures this state for its beacons.
         */
        override fun bind(state: PlpSection.Content, position: Int) {
            // The viewed beacon is sent on the first bind only: takeViewBeacon hands it out once.
            (state.tracking as? TrackingState.ComponentTracking)?.takeViewBeacon()?.let {
                Log.d("TRACKING -> Retail Media : ", "onViewed Retail Component")
                branoTixItemActionUI.onTracking(it)
            }

            // The items and the callbacks they use are replaced on every bind.
            itemsAdapter.setItems(
                state.items,
                branoTixItemActionUI,
                productActionState
            )

            // Visibility is set on every bind in both directions, so a recycled holder hides the
            // header and logo when the new state has no video or image.
            viewBinding.historyList.setBackgroundColorHex(state.backgroundColor)
            viewBinding.headerBinding.root.isVisible = state.video != null
            viewBinding.logoImage.isVisible = state.image != null

            // Without this removal, each rebind would stack another listener, and the older ones
            // would keep sending beacons for the state they captured.
            scrollListener?.let { viewBinding.historyList.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Finds the child nearest the center of the list, which is the one the snap
                    // helper settles on, and turns it into an adapter position; the result is -1
                    // when there is no such child.
                    val centerView =
                        LinearSnapHelper().findSnapView(recyclerView.layoutManager)
                    var pos = -1
                    centerView?.let {
                        pos = (recyclerView.layoutManager?.getPosition(it)) ?: -1
                    }
                    // A beacon is sent only when the centered item changes, and the direction
                    // comes from comparing positions: going from 2 to 3 sends the scroll right
                    // beacon, and going from 3 to 2 sends the scroll left one. Small scrolls that
                    // keep the same item centered send nothing.
                    if (scrollPos != pos) {
                        if (pos > scrollPos) {
                            (state.tracking as? TrackingState.ComponentTracking)?.scrollRightBeacon()?.let {
                                Log.d("TRACKING -> Retail Media : ", "Scroll right")
                                branoTixItemActionUI.onTracking(it)
                            }
                        } else {
                            (state.tracking as? TrackingState.ComponentTracking)?.scrollLeftBeacon()?.let {
                                Log.d("TRACKING -> Retail Media : ", "Scroll Left")
                                branoTixItemActionUI.onTracking(it)
                            }
                        }
                    }
                    // Stored after the comparison so the next scroll event is measured against
                    // this position.
                    scrollPos = pos

                    super.onScrolled(recyclerView, dx, dy)
                }
            }.also { viewBinding.historyList.addOnScrollListener(it) }


            // The image and the video are loaded only when present; their containers were already
            // shown or hidden above.
            state.image?.let { image ->
                viewBinding.logoImage.loadRoundedImage(
                    image,
                    cornersRadius = 1
                )
            }
            state.video?.let { video ->
                videoController.bind(video)
            }

        }

    }

    /**
     * Binds a category hub: a title, a plural product count, a horizontal product list and a
     * see-all button. Its list offset is saved per adapter position through HubScrollStateSaver.
     */
    inner class HubViewHolder(
        private val viewBinding: ButtonRecyclerBinding
    ) : BindableViewHolder<HubState>(viewBinding.root) {
        private val hubAdapter = ProductAdapter()
        /**
         * Evaluated on each access; the cast throws if the recycler's layout manager is null or is
         * not a LinearLayoutManager.
         */
        val linearLayoutManager
            get() = viewBinding.recycler.layoutManager as LinearLayoutManager

        init {
            viewBinding.recycler.apply {
                adapter = hubAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // wider spacing at the ends of the list
                addItemDecoration(
                    GridSpanConfig(
                        { _, _, _ -> dpToPx(0) },
                        { _, _, isLast -> dpToPx(if (isLast) 16 else 4) },
                        { _, _, _ -> dpToPx(0) },
                        { _, isFirst, _ -> dpToPx(if (isFirst) 16 else 4) }
                    )
                )
                LinearSnapHelper().attachToRecyclerView(this)
                // Added once in init, so a single saver serves every row this holder is bound to;
                // it reads the holder's current position only when it saves.
                addOnScrollListener(
                    HubScrollStateSaver(
                        this@ComponentListAdapter,
                        this@HubViewHolder
                    )
                )
            }
        }

        override fun bind(state: HubState, position: Int) {
            // show the product list
            hubAdapter.updateProducts(state.products, position, productActionState)

            // The listener is replaced on every bind, so it always passes the state of the row
            // currently bound.
            viewBinding.button.setOnClickListener {
                onSeeAllHub(state)
            }

            viewBinding.title.text = state.categoryName
            // getQuantityString picks the plural form that matches the count and also formats the
            // count into the text; in English, for example, 1 and 12 get different forms.
            viewBinding.subtitle.text = viewBinding.root.context.resources.getQuantityString(
                R.plurals.title_product, state.totalCategoryProductCount,
                state.totalCategoryProductCount
            )
        }

        private inner class HubScrollStateSaver(
            private val adapter: ComponentListAdapter,
            private val holder: HubViewHolder
        ) :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Saving only when scrolling stops records the final offset of a drag or fling
                // rather than every frame in between. The key is the holder's current adapter
                // position, the same position onBindViewHolder restores from.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.savedScrollStates[holder.bindingAdapterPosition] =
                        holder.linearLayoutManager.onSaveInstanceState()
                }
            }
        }

    }

    /**
     * Binds a CarouselState through ProductCarouselView and adds spacing when any block has text
     * to show.
     */
    inner class CarouselViewHolder(
        view: ProductCarouselView,
        private val productActionState: ProductCallbacks,
        private val carouselActionState: TrackClickCallbacks
    ) : BindableViewHolder<CarouselState>(view) {
        override fun bind(state: CarouselState, position: Int) {
            val section = state.section
            val blocks = section.items.filterIsInstance<ContentBlock.ValueBlock>()
            // Without value blocks, the method returns before touching the view.
            if (blocks.isEmpty()) {
                return
            }

            val carousel = itemView as? ProductCarouselView
            // A block counts as titled when it has a non-empty name, a non-null origin or a
            // non-empty discount flap; one such block is enough.
            val hasTitle = blocks.any {
                !it.value.name.isNullOrEmpty()
                        || it.value.origin != null
                        || !it.value.bffShortDiscountFlapState.isNullOrEmpty()
            }
            val daySpacing = itemView.resources.getDimension(R.dimen.size_id_second)
            // getDimension returns pixels. For example, if size_id_second resolves to 12px, a
            // carousel with one named block gets 12f, and one with no titled block gets 0f.
            val carouselSpacing = 0f + (if (hasTitle) daySpacing else 0f)
            carousel?.bind(section, productActionState, carouselActionState, carouselSpacing)
        }
    }

    /**
     * Binds a fake butterfly card in one of three layouts, chosen by state.type, with an optional
     * embedded product card whose click tracking is rerouted to the fake butterfly callbacks.
     */
    inner class FakeButterflyViewHolder(
        private val viewBinding: ProductCardBinding,
        val fakeButterflyActionState: FakeButterflyCallbacks,
        private val productActionState: ProductCallbacks
    ) : BindableViewHolder<FakeButterflyState>(viewBinding.root) {
        /**
         * Captured once from the inflated layout so that TEXT_PRODUCT can restore the margin and
         * background that THUMBNAIL_PRODUCT replaces when a holder is recycled between the two
         * types.
         */
        private val defaultProductTopMargin =
            (viewBinding.llProduct.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        private val defaultProductBackground = viewBinding.llProduct.background

        override fun bind(state: FakeButterflyState, position: Int) {

            // notify fake butterfly response
            fakeButterflyActionState.onViewed(state)

            // cart clicks go to the fake butterfly tracking, product views are ignored
            val overriddenActions =
                productActionState.copy(
                    onTrackClick = { type, _, _ ->
                        fakeButterflyActionState.onTrackClick(type, state)
                    },
                    onViewed = { }
                )

            viewBinding.tvLegalNotice.setTextOrHide(state.legalNotice)

            // change the backgroundColor
            if (!state.backgroundColor.isNullOrBlank()) {
                viewBinding.llMain.setBackgroundColorHex(state.backgroundColor)

                viewBinding.tvIntroduction.setTextColorHex(state.backgroundColor)
            }

            // bind the actions
            viewBinding.tvDeeplink.setOnClickListener {
                fakeButterflyActionState.onDeeplinkButtonClick(state)
            }

            // switch to binding the correct structure
            when (state.type) {
                FakeButterflyType.TEXT_PRODUCT -> {
                    viewBinding.ivTop.setVisible(false)
                    viewBinding.llProduct.setTopMargin(defaultProductTopMargin)
                    viewBinding.llProduct.background = defaultProductBackground
                    bindProducts(state, overriddenActions)
                }

                // Only the top two corners of the image are rounded. The product block loses its
                // top margin and takes productBackground, and TEXT_PRODUCT reverts both.
                FakeButterflyType.THUMBNAIL_PRODUCT -> {
                    // load the image into image view
                    viewBinding.ivTop.setVisible(true)
                    viewBinding.ivTop.background = ContextCompat.getDrawable(viewBinding.root.context,
                        AppDrawables.imageBackground
                    )
                    viewBinding.ivTop.loadRoundedCorners(
                        url = state.imageUrl,
                        topLeft = viewBinding.ivTop.resources.getDimension(DimenRes.cornerRadius),
                        topRight =
                        viewBinding.ivTop.resources.getDimension(DimenRes.cornerRadius),
                    )
                    viewBinding.llProduct.setTopMargin(0)
                    viewBinding.llProduct.background = ContextCompat.getDrawable(viewBinding.root.context,
                        AppDrawables.productBackground
                    )
                    bindProducts(state, overriddenActions)
                }

                // This layout binds no product; its link and texts are bound after the when.
                FakeButterflyType.THUMBNAIL_TEXT -> {
                    // load the image into image view
                    viewBinding.ivTop.setVisible(true)
                    viewBinding.ivTop.loadRoundedImage(
                        state.imageUrl,
                        cornersRadius = viewBinding.ivTop.resources.getDimension(DimenRes.cornerRadius).toInt()
                    )
                }
            }

            // TEXT_PRODUCT and THUMBNAIL_TEXT show the link and texts, while THUMBNAIL_PRODUCT
            // hides all four of those views.
            if (state.type == FakeButterflyType.TEXT_PRODUCT || state.type == FakeButterflyType.THUMBNAIL_TEXT) {
                // bind deeplink view
                bindDeeplink(state)

                // bind texts
                bindTexts(state)
            } else {
                viewBinding.tvDeeplink.setVisible(false)
                viewBinding.tvExplanationOffer.setVisible(false)
                viewBinding.tvIntroduction.setVisible(false)
                viewBinding.tvMaain.setVisible(false)
            }

        }

        private fun bindDeeplink(item: FakeButterflyState) {
            viewBinding.tvDeeplink.setTextOrHide(item.linkTitle)

            // add underline to the link
            viewBinding.tvDeeplink.setUnderline(true)
        }

        private fun bindTexts(item: FakeButterflyState) {
            viewBinding.tvExplanationOffer.setTextOrHide(item.explanation)

            viewBinding.tvIntroduction.setTextOrHide(item.introduction)

            viewBinding.tvMaain.setTextOrHide(item.main)
        }

        /**
         * Each call wraps the embedded layoutProduct in a new ProductCardViewHolder and binds the
         * product at position 0 with the rerouted actions. A null product leaves the card as it
         * was, although llProduct is still made visible.
         */
        private fun bindProducts(item: FakeButterflyState, actions: ProductCallbacks) {
            viewBinding.llProduct.setVisible(true)
            item.product?.let {
                val viewHolder = ProductCardViewHolder(viewBinding.layoutProduct, actions)
                viewHolder.bind(it, 0)
            }
        }
    }
}
