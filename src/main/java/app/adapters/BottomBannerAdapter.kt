/*
 * Shows a list of bottom banners in a RecyclerView, followed by one trailing see-more button.
 * getItemViewType gives 0 for application banners, 1 for merch banners and 2 for the extra last
 * position. onCreateViewHolder inflates the matching inner holder, and onBindViewHolder casts it
 * back and binds it, so the three type numbers must agree across all three methods. Every click
 * and every merch impression is passed to the callbacks in BottomBannerActions.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonItemBinding
import app.binding2.CardImageBinding
import app.binding2.MerchBannerBinding
import app.home.store.ProductTextPart
import app.product.card.BaseViewHolder
import app.ui.extensions.setTint
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setBackgroundTint
import app.ui.extensions3.setTextOrHide
import app.ui.extensions3.setWidthRatio
import app.util.getViewContext
import com.tortevio.online.home.state.BottomBannerUi

class BottomBannerAdapter(
        private val banners: List<BottomBannerUi>,
        private val contract: BottomBannerActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  inner class ApplicationBannerHolder(
          private val binding: CardImageBinding
  ) : BaseViewHolder<BottomBannerUi.ApplicationBannerComponent>(binding.root) {

    override fun bind(viewState: BottomBannerUi.ApplicationBannerComponent, position: Int) {
      // A tap anywhere on the card, not only on the image, reports the bound banner to
      // onClickDealBanner.
      itemView.setOnClickListener { _ ->
        contract.onClickDealBanner(viewState)
      }
      binding.image.loadRoundedImage(url = viewState.imageUrl)
    }
  }

  inner class SeeMoreHolder(
          private val binding: ButtonItemBinding
  ) : BaseViewHolder<() -> Unit>(binding.root) {

    override fun bind(viewState: () -> Unit, position: Int) {
      // Here viewState is the see-more callback itself, passed in by onBindViewHolder, so the
      // button just invokes it.
      binding.button.setOnClickListener { viewState() }
    }
  }

  inner class MerchBannerHolder(
          private val binding: MerchBannerBinding
  ) : BaseViewHolder<BottomBannerUi.MerchComponent>(binding.root) {
    /**
     * This is read once, when the holder is created and before any bind changes it. A recycled
     * holder whose new banner has no bgColor can then put the layout's own tint back.
     */
    private val defaultBgTint = binding.textLayout.backgroundTintList

    override fun bind(viewState: BottomBannerUi.MerchComponent, position: Int) {
      // This runs on every bind, so a merch banner that is scrolled out and back in reports
      // another impression.
      contract.onImpMerchBanner(viewState)
      binding.root.setOnClickListener { _ ->
        contract.onClickMerchBanner(viewState)
      }
      binding.ivPicture.loadRoundedImage(url = viewState.imageUrl)

      // Each text view takes the value of the first text part of its type. When texts is null or
      // has no part of that type, null is passed on.
      binding.tvTopText.setTextOrHide(viewState.texts?.firstOrNull { it.type == ProductTextPart.TOP_TEXT }?.value)
      binding.tvTitle.setTextOrHide(viewState.texts?.firstOrNull { it.type == ProductTextPart.TITLE }?.value)
      binding.tvSubTitle.setTextOrHide(viewState.texts?.firstOrNull { it.type == ProductTextPart.SUBTITLE }?.value)
      binding.icArrow.setTint(getViewContext().getColor(R.color.main))
      // Color.parseColor throws IllegalArgumentException on an unparseable string. A null bgColor
      // restores the layout's original tint.
      val bgColor = viewState.bgColor
      if (bgColor != null) {
        binding.textLayout.setBackgroundTint(Color.parseColor(bgColor))
      } else {
        binding.textLayout.backgroundTintList = defaultBgTint
      }
    }
  }

  companion object {}

  // One extra position at the end holds the "see more" item
  override fun getItemCount() = banners.size + 1

  /**
   * For example, with three banners the count is four, and position 3 gets null from getOrNull, so
   * it gets type 2, the see-more item.
   */
  override fun getItemViewType(position: Int): Int = when (banners.getOrNull(position)) {
    is BottomBannerUi.ApplicationBannerComponent -> 0
    is BottomBannerUi.MerchComponent -> 1
    else -> 2
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (getItemViewType(position)) {
    // These casts hold only while onCreateViewHolder builds the matching holder class for each
    // type number used here.
    0 -> (holder as ApplicationBannerHolder).bind(banners[position] as BottomBannerUi.ApplicationBannerComponent, position)
    1 -> (holder as MerchBannerHolder).bind(banners[position] as BottomBannerUi.MerchComponent, position)
    2 -> (holder as SeeMoreHolder).bind(contract.onClickSeeMore, position)
    else -> {}
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    // Type 1 falls to the else branch, so merch banners get MerchBannerHolder, and so would any
    // other unlisted type.
    val holder: BaseViewHolder<*> = when (viewType) {
      0 -> ApplicationBannerHolder(CardImageBinding.inflate(inflater, parent, false))
      2 -> SeeMoreHolder(ButtonItemBinding.inflate(inflater, parent, false))
      else -> MerchBannerHolder(MerchBannerBinding.inflate(inflater, parent, false))
    }


    // The holder is passed to setWidthRatio with 0.85 and the parent's current width, and the
    // result of that call is what RecyclerView receives.
    return holder.setWidthRatio(0.85, parent.width)
  }
}
