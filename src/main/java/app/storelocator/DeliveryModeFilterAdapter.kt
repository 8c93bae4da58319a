/*
 * Lists delivery mode filters in a RecyclerView, one row per DeliveryModeFilter. The adapter keeps
 * the caller's ArrayList, and replaceItems refills it in place before redrawing every row. Each
 * bind derives the row's click handler, icon, title, visibility and colors from the item. A click
 * toggles isSelected only for Store filters, reports the item to onFilterClicked, then rebinds the
 * same row so its look follows the new state.
 */
package app.storelocator

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindableViewHolder
import app.ui.extensions.setGone
import app.ui.extensions.setTextColorRes
import app.util.dpToPx
import app.util.getViewContext
import app.util.layoutInflater
import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.storelocator.tab.DeliveryModeFilter
import app.storelocator.databinding.ItemDeliveryModeFilterBinding
import androidx.appcompat.content.res.AppCompatResources
import designsystem.AppDrawables
import theme.FoodColorRes

/**
 * items is the list passed in, not a copy, so replaceItems also changes the caller's list.
 */
internal class DeliveryModeFilterAdapter(
  private val items: ArrayList<DeliveryModeFilter>,
  private val onFilterClicked: (DeliveryModeFilter) -> Unit
) : RecyclerView.Adapter<BindableViewHolder<DeliveryModeFilter>>() {

  fun replaceItems(data: List<DeliveryModeFilter>) {
    items.apply {
      clear()
      addAll(data)
      // Called on the adapter without computing a diff, so every visible row is rebound.
      notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<DeliveryModeFilter> {
    val binding = parent.layoutInflater().let {
      ItemDeliveryModeFilterBinding.inflate(it, parent, false)
    }
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BindableViewHolder<DeliveryModeFilter>, position: Int) {
    items[position].let(holder::bind)
  }

  inner class ViewHolder(private val binding: ItemDeliveryModeFilterBinding) : BindableViewHolder<DeliveryModeFilter>(binding.root) {

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun bind(item: DeliveryModeFilter) {
      // The listener is replaced on every bind, so it always acts on the item currently shown in
      // this row.
      binding.root.setOnClickListener {
        if (item.storeType is FilterStoreType.Store) {
          item.isSelected = !item.isSelected
        }
        // Parameter filters reach the callback too, but with isSelected unchanged.
        onFilterClicked(item)
        // Rebinding here restyles only this row immediately, without notifying the adapter.
        bind(item)
      }

      // Parameter uses iconId and Store uses iconIdOnTab, scaled to a 24dp square. If the id or
      // the drawable is null, the start drawable is cleared on this bind.
      when (item.storeType) {
        is FilterStoreType.Parameter -> item.storeType.iconId
        is FilterStoreType.Store -> item.storeType.iconIdOnTab
      }?.let { iconId ->
        AppCompatResources.getDrawable(getViewContext(), iconId)?.toBitmap(24.dpToPx, 24.dpToPx)
      }?.let { icon ->
        icon.toDrawable(getViewContext().resources)
      }.let { icon ->
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
      }

      // Store filters show their textId string. Parameter filters get null text, and their
      // visibility is switched by the Parameter check below.
      binding.title.let { tvTitle ->
        tvTitle.text = (item.storeType as? FilterStoreType.Store)
          ?.let { store -> itemView.context.getString(store.textId) }
        tvTitle.setGone(item.storeType is FilterStoreType.Parameter)
      }

      // Driven by the opposite check to the title, so the title and this image are set to opposite
      // visibility states.
      binding.imagePreferences.let { ivPreferred ->
        ivPreferred.setGone(item.storeType !is FilterStoreType.Parameter)
      }

      // Both branches set the tint, background and text color, so a recycled row never keeps the
      // previous item's style. A Parameter item always gets the default style, even when
      // isSelected is true.
      if (item.isSelected && item.storeType !is FilterStoreType.Parameter) {
        binding.title.setCompoundDrawableTintList(
          ColorStateList.valueOf(getViewContext().getColor(FoodColorRes.filterSelected))
        )
        binding.title.setBackgroundResource(AppDrawables.filterSelectedBackground)
        binding.title.setTextColorRes(FoodColorRes.filterSelected)
      } else {
        binding.title.setCompoundDrawableTintList(
          ColorStateList.valueOf(getViewContext().getColor(FoodColorRes.filterDefault))
        )
        binding.title.setBackgroundResource(AppDrawables.filterBackground)
        binding.title.setTextColorRes(FoodColorRes.filterDefault)
      }
    }
  }
}
