/*
 * Shows a flat list of child categories as tappable rows and reports each tap with the tapped
 * item. Each row's look depends on its variant. Named items get their own background color when it
 * parses, or the default look when it does not. The "see all" variants get fixed bold, dark text.
 * Every bind resets the click listener, text, background and badge, so a recycled holder never
 * keeps another item's look.
 */
package app.home.category

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CategoryItemBinding
import app.home.R
import app.product.card.BaseViewHolder
import theme.PriceColorRes
import app.ui.extensions.setVisible
import com.tortevio.home.model.hp.CategoryUi

class CategoryAdapter(
    private val categories: List<CategoryUi>,
    private val onTapCategory: (CategoryUi) -> Unit
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(
        private val binding: CategoryItemBinding,
        private val onTapCategory: (CategoryUi) -> Unit
    ) :
        BaseViewHolder<CategoryUi>(binding.root) {

        /**
         * Captured once when the holder is created, before any bind replaces the root background.
         * newDrawable() later rebuilds a fresh default background from it, so the original look
         * can be restored after a colored item used this holder.
         */
        private val defaultBackground = binding.root.background?.constantState

        override fun bind(state: CategoryUi, position: Int) {
            // Reassigned on every bind so the lambda captures the item currently shown, not the
            // one this holder showed before recycling.
            binding.root.setOnClickListener {
                onTapCategory(state)
            }
            when (state) {
                is CategoryUi.ItemUi -> {
                    binding.name.text = state.name
                    binding.tvNew.setVisible(state.isNew)
                    // Color.parseColor throws on a string it cannot read, and runCatching turns
                    // that into null. For example, "#1A2B3C" gives a color and light text, while
                    // "abc" falls through to showDefaultColors.
                    runCatching {
                        Color.parseColor(state.backgroundColor)
                    }.getOrNull()?.let {
                        binding.root.setBackgroundColor(it)
                        // Light text is used whenever the custom background applies, for contrast.
                        binding.name.setTextColor(ContextCompat.getColor(itemView.context, PriceColorRes.light))
                    } ?: showDefaultColors()
                }

                is CategoryUi.SeeAllSubCategorySelector -> {
                    binding.name.text = state.name
                    binding.tvNew.setVisible(state.isNew)
                    runCatching {
                        Color.parseColor(state.backgroundColor)
                    }.getOrNull()?.let {
                        binding.root.setBackgroundColor(it)
                        binding.name.setTextColor(ContextCompat.getColor(itemView.context, PriceColorRes.light))
                    } ?: showDefaultColors()
                }

                is CategoryUi.SeeAllSelector, is CategoryUi.SeeAll -> {
                    val text = itemView.context.getString(R.string.see_all_text)
                    val spannableString = SpannableString(text)
                    // Both spans cover the whole string (0 to text.length), so all of the "see
                    // all" label is bold and dark.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                PriceColorRes.dark
                            )
                        ), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.name.text = spannableString
                    // Restores the default background, because a colored item may have replaced it
                    // in this recycled holder.
                    binding.root.background = defaultBackground?.newDrawable()
                    binding.tvNew.setVisible(false)
                }
            }
        }

        /**
         * Resets both background and text color together, because a parse failure may follow a
         * colored bind on the same holder.
         */
        private fun showDefaultColors() {
            binding.root.background = defaultBackground?.newDrawable()
            binding.name.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    PriceColorRes.dark
                )
            )
        }
    }

    /**
     * The adapter position indexes the categories list directly, and the list is fixed at
     * construction.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding, onTapCategory)
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
