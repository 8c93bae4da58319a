/*
 * Shows a list of parent categories and banners. A parent row either expands to show its children
 * or, when it has exactly one child, opens that child directly. At most one parent is tracked as
 * open in selectedPosition. When another parent expands, the previously open row is rebound so it
 * collapses. Child rows are drawn by a nested CategoryAdapter, and all taps go to the shared
 * SubCategoryActionState.
 */
package app.home.category

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BottomBannerBinding
import app.home.R
import theme.PriceColorRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import designsystem.AppDrawables
import app.ui.extensions.setVisible
import app.ui.extensions3.animateRotation
import app.ui.extensions3.loadRoundedImage
import app.util.dpToPx
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi

class SubCategoryAdapter(
    private val items: List<ListItem>,
    private val subCategoryActionState: SubCategoryActionState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the single expanded parent row, or NO_POSITION when none is open.
     * onBindViewHolder compares against it to pass isOpen.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Created from the first parent's context and reused for later inflations.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1 marks a banner row and 0 a category row. onCreateViewHolder relies on these same
        // values.
        return if (items[position] is ListItem.BannerItem) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ListItem.CategoryItem) {
            (holder as? ParentCategoryViewHolder)?.bind(item.data, position == selectedPosition)
        } else if (item is ListItem.BannerItem) {
            // Banners of any other BottomBannerUi type are not bound, and the holder is left as
            // created.
            val banner = item.data as? BottomBannerUi.ApplicationNavigationBannerComponent
            banner?.let {
                (holder as? BannerViewHolder)?.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Guards against re-creating the inflater on every call and against reading the lateinit
        // before it is set.
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return when (viewType) {
            1 -> {
                BannerViewHolder(BottomBannerBinding.inflate(layoutInflater, parent, false), subCategoryActionState)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_parent_category, parent, false)
                // Example: row 2 is open and the user expands row 5. Then previous = 2,
                // selectedPosition = 5, and notifyItemChanged(2) rebinds row 2 with isOpen false,
                // so it collapses. Collapsing row 5 sets NO_POSITION and notifies nothing, since
                // previous equals position.
                val onAnimate = { position: Int, shouldExpand: Boolean ->
                    val previousVisibleItemPosition = selectedPosition
                    selectedPosition = if (shouldExpand) position else RecyclerView.NO_POSITION

                    //Remove animation for currently visible item when other item is selected
                    if (previousVisibleItemPosition != RecyclerView.NO_POSITION && previousVisibleItemPosition != position) {
                        notifyItemChanged(previousVisibleItemPosition)
                    }
                }
                // The item_parent_category root must be a CardView, or this cast throws.
                ParentCategoryViewHolder(view as CardView, onAnimate, subCategoryActionState)
            }
        }
    }

    class ParentCategoryViewHolder(
        private val view: CardView,
        private val onAnimate: (Int, Boolean) -> Unit,
        private val onSubCategoryActionState: SubCategoryActionState
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder and reused across binds.
         */
        private val header: ConstraintLayout =
            itemView.findViewById(R.id.constraint_parent_layout)
        private val toggleArea: ConstraintLayout =
            itemView.findViewById(R.id.selection_constraint_layout)
        private val subCategoryContainer: ConstraintLayout =
            itemView.findViewById(R.id.sub_category_container)
        private val titleView: TextView = itemView.findViewById(R.id.parent_title)
        private val imageView: ImageView = itemView.findViewById(R.id.parent_image)
        private val alcoholWarningIcon: ImageView =
            itemView.findViewById(R.id.warning_icon)
        private val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        private val childrenList =
            itemView.findViewById<RecyclerView>(R.id.sub_category_list)
        /**
         * One decoration per holder. bind removes it before adding it again, so it is never
         * attached twice.
         */
        private val dividerDecoration = CategoryDividerDecoration(view.context)

        /**
         * The arrow turns to 180 degrees when open and 0 when closed. The transition starts on
         * header before the visibility change, so ChangeBounds animates the resulting layout
         * change.
         */
        private fun animateExpansion(isCollapsing: Boolean) {
            arrowIcon.animateRotation(toDegrees = if (isCollapsing) 0f else 180f)
            val transition = ChangeBounds().apply {
                setInterpolator(AccelerateDecelerateInterpolator())
            }
            TransitionManager.beginDelayedTransition(header, transition)
            subCategoryContainer.setVisible(!isCollapsing)
        }

        /**
         * The last child gets empty offsets. Without an attached adapter, the default offsets
         * apply.
         */
        class CategoryDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                parent.adapter?.let { adapter ->
                    if (position == adapter.itemCount - 1) {
                        outRect.setEmpty() //Hide Divider for the last item in the list
                    } else super.getItemOffsets(outRect, view, parent, state)
                } ?: super.getItemOffsets(outRect, view, parent, state)
            }
        }

        /**
         * With exactly one child, the tap opens that child at once and reports both parent and
         * child. With no children, a null list or several children, the row toggles instead.
         */
        private fun onHeaderClick(item: CategoryUi.ItemUi, holder: ParentCategoryViewHolder, view: View) {
            if(item.children?.size == 1) {
                item.children?.firstOrNull()?.let {
                    onSubCategoryActionState.categoryTapListener(item, it)
                }
            } else {
                // True while the children are showing, so it acts as isCollapsing here, and its
                // negation is the shouldExpand passed to onAnimate.
                val shouldExpand = subCategoryContainer.visibility == View.VISIBLE

                holder.animateExpansion(shouldExpand)
                holder.onAnimate(holder.bindingAdapterPosition, shouldExpand.not())
                holder.onSubCategoryActionState.parentTapListener(item)
            }
        }

        /**
         * The card background, title and arrow tint come from backgroundColor. "#00AA00" gives a
         * green card with light text, while null or an unparsable value gives a light card with
         * dark text.
         */
        fun bind(state: CategoryUi.ItemUi, isOpen: Boolean) {
            val isExpanded = isOpen
            val hasBackgroundColor = runCatching {
                state.backgroundColor?.let { Color.parseColor(it) }
            }.getOrNull() != null

            val bgColor = if (hasBackgroundColor) {
                runCatching {
                    state.backgroundColor?.let { Color.parseColor(it) }
                }.getOrNull() ?: ContextCompat.getColor(view.context, PriceColorRes.light)
            } else {
                ContextCompat.getColor(view.context, PriceColorRes.light)
            }

            //Bind Background Color
            val textColor = ContextCompat.getColor(
                titleView.context,
                if (hasBackgroundColor) PriceColorRes.light else PriceColorRes.dark
            )
            view.setCardBackgroundColor(bgColor)
            titleView.setTextColor(textColor)
            arrowIcon.setColorFilter(textColor)
            // Arrow right signals that a single-child tap navigates, and arrow down signals that a
            // tap expands.
            arrowIcon.setImageResource(if (state.children?.size == 1) AppDrawables.arrowRight else AppDrawables.arrowDown)

            //Bind List of Children
            if ((state.children?.size ?: 0) > 1) {
                // Only parents with more than one child get a nested list. The 1dp divider is
                // light on a colored card and uses the divider color otherwise.
                childrenList.removeItemDecoration(dividerDecoration)
                val drawable = ShapeDrawable()
                drawable.intrinsicHeight = 1.dpToPx()
                drawable.paint.color = ContextCompat.getColor(
                    titleView.context,
                    if (hasBackgroundColor) PriceColorRes.light else PriceColorRes.divider
                )
                dividerDecoration.setDrawable(drawable)
                childrenList.addItemDecoration(dividerDecoration)
                // A new CategoryAdapter is built on each bind, and child taps report this parent
                // together with the tapped child.
                childrenList.adapter =
                    state.children?.let { children ->
                        CategoryAdapter(children) { categoryUi ->
                            onSubCategoryActionState.categoryTapListener(state, categoryUi)
                        }
                    }
            } else {
                // Cleared so a recycled holder does not show another parent's children.
                childrenList.adapter = null
            }

            //Bind Image of Category
            val imageUrl = state.imageUrl
            if (imageUrl != null) {
                imageView.loadRoundedImage(imageUrl)
            } else {
                // Cleared so a recycled holder does not keep the previous item's image.
                imageView.setImageDrawable(null)
            }

            titleView.text = state.name
            alcoholWarningIcon.setVisible(state.withAlcoholWarning)
            // Reassigned on each bind so the click uses the state currently shown.
            toggleArea.setOnClickListener {
                onHeaderClick(state, this, it)
            }
            // Reapplies the open or closed state on every bind. This is how a row rebound through
            // notifyItemChanged collapses.
            animateExpansion(isCollapsing = isExpanded.not())
        }
    }

    companion object
}
