/*
 * Shows a list of bottom banners in a RecyclerView, with a photo card for application banners and
 * a merch layout for merch banners. getItemViewType maps each banner subtype to a view type, and
 * onCreateViewHolder inflates the binding for that type. onBindViewHolder then casts the holder
 * back and calls its bind. Both holders send taps to onClickBanner with the bound banner, and
 * merch holders also call onImpMerchBanner on each bind.
 */
package home.banner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardPhotoBinding
import app.binding2.MerchBannerBinding
import app.home.store.ProductTextPart
import app.product.card.BaseViewHolder
import app.ui.extensions.setTint
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setBackgroundTint
import app.ui.extensions3.setTextOrHide
import theme.PriceColorRes
import app.util.getViewContext
import com.tortevio.online.home.state.BottomBannerUi

class BannerAdapter(
    private val banners: List<BottomBannerUi>,
    private val onClickBanner: (BottomBannerUi) -> Unit,
    private val onImpMerchBanner: (BottomBannerUi.MerchComponent) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    // 0: application banner, 1: merch banner, -1: unsupported banner
    override fun getItemViewType(position: Int): Int {
        return when (banners[position]) {
            is BottomBannerUi.ApplicationBannerComponent -> 0
            is BottomBannerUi.MerchComponent -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // View type 0 gets the photo card; every other value, including -1, falls through to the
        // merch layout and holder.
        return when (viewType) {
            0 -> {
                val binding: CardPhotoBinding =
                    CardPhotoBinding.inflate(layoutInflater, parent, false)
                ApplicationBannerViewHolder(binding)
            }
            else -> {
                val binding: MerchBannerBinding =
                    MerchBannerBinding.inflate(layoutInflater, parent, false)
                MerchBannerViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputes the type from the banner at this position, so each cast matches the holder
        // that onCreateViewHolder built for that type; a -1 banner matches no branch, and its
        // holder is left as inflated.
        when (getItemViewType(position)) {
            0 -> {
                (holder as ApplicationBannerViewHolder).bind(
                    banners[position] as BottomBannerUi.ApplicationBannerComponent, position
                )
            }
            1 -> {
                (holder as MerchBannerViewHolder).bind(
                    banners[position] as BottomBannerUi.MerchComponent, position
                )
            }
        }
    }

    /**
     * Inner so that bind can reach the adapter's onClickBanner callback.
     */
    inner class ApplicationBannerViewHolder(private val binding: CardPhotoBinding) :
        BaseViewHolder<BottomBannerUi.ApplicationBannerComponent>(binding.root) {
        override fun bind(state: BottomBannerUi.ApplicationBannerComponent, position: Int) {
            // Set on every bind so that a recycled view reports the banner it now shows.
            itemView.setOnClickListener { onClickBanner(state) }
            binding.photo.loadRoundedImage(url = state.imageUrl)
        }
    }

    inner class MerchBannerViewHolder(private val binding: MerchBannerBinding) :
        BaseViewHolder<BottomBannerUi.MerchComponent>(binding.root) {
        /**
         * Read once when the holder is created, before any bind tints it, so the else branch below
         * can undo a tint left by an earlier banner.
         */
        private val defaultBgTint = binding.textLayout.backgroundTintList
        override fun bind(state: BottomBannerUi.MerchComponent, position: Int) {
            // Runs on every bind, so a merch banner scrolled back into view is reported again.
            onImpMerchBanner(state)

            binding.root.setOnClickListener { onClickBanner(state) }

            binding.ivPicture.loadRoundedImage(url = state.imageUrl)
            // Each slot shows the first text of its type; a null texts list, or no entry of that
            // type, passes null.
            binding.tvTopText.setTextOrHide(
                state.texts?.find { it.type == ProductTextPart.TOP_TEXT }?.value
            )
            binding.tvTitle.setTextOrHide(
                state.texts?.find { it.type == ProductTextPart.TITLE }?.value
            )
            binding.tvSubTitle.setTextOrHide(
                state.texts?.find { it.type == ProductTextPart.SUBTITLE }?.value
            )

            binding.icArrow.setTint(getViewContext().getColor(PriceColorRes.arrowTint))
            // A null bgColor restores the layout's original tint; a string Color.parseColor can't
            // read throws IllegalArgumentException.
            val bgColor = state.bgColor
            if (bgColor != null) {
                binding.textLayout.setBackgroundTint(Color.parseColor(bgColor))
            } else {
                binding.textLayout.backgroundTintList = defaultBgTint
            }

        }
    }
}
