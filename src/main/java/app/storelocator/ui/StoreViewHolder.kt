/*
 * Binds a store row: its type label and icon, its name, and an optional subtitle for the three
 * store kinds that carry one. Online drives also get an event label, and their arrow shows only
 * when the store is clickable. Taps pass the store and its position to the caller. The exception
 * is online drives that are not clickable, which ignore taps.
 */
package app.storelocator.ui

import android.view.View
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions2.setCompoundDrawablesFromResources
import com.tortevio.storelocator.model.StoreUi
import app.storelocator.databinding.StoreItemBinding

class StoreViewHolder(
    private val binding: StoreItemBinding,
    private val onClick: (data: StoreUi, position: Int) -> Unit
) : BaseViewHolder<StoreUi>(binding.root) {


    /**
     * Reached only for Drive.Online items, because bind attaches this listener in that case alone;
     * the cast depends on that.
     */
    private fun onOnlineDriveClick(data: StoreUi, position: Int, view: View) {
        (data as StoreUi.Drive.Online).let {
            if (it.isClickable) onClick(data, position)
        }
    }

    private fun onStoreClick(
        data: StoreUi,
        position: Int,
        view: View
    ) {
        onClick(data, position)
    }

    private val context get() = binding.root.context

    override fun bind(data: StoreUi, position: Int) {
        binding.tvDistance.setVisible(false)
        binding.tvStoreType.text = context.getString(data.storeType.textId)
        binding.tvStoreName.text = data.storeName
        binding.ivStoreType.setImageResource(data.storeType.iconId)
        // Only LAD and the two drive types carry a subtitle. Other stores get null, which clears
        // the subtitle's text and drawable and hides it.
        val subtitle = when (data) {
            is StoreUi.LAD -> data.subtitle
            is StoreUi.Drive.Online -> data.subtitle
            is StoreUi.Drive.Physical -> data.subtitle
            else -> null
        }
        binding.tvSubtitle.run {
            text = subtitle?.title?.resolve(context)
            setCompoundDrawablesFromResources(subtitle?.icon)
            setVisible(subtitle != null)
        }
        when (data) {
            is StoreUi.Drive.Online -> {
                binding.ivArrow.setVisible(data.isClickable)
                binding.tvEvent.setVisible(null != data.eventName)
                binding.tvEvent.text = data.eventName?.let {
                    // eventName is converted to an Int and used as a string resource id.
                    binding.tvEvent.context.getString(it.toInt())
                }
                binding.root.setOnClickListener { view -> onOnlineDriveClick(data, position, view) }
            }
            else -> {
                binding.ivArrow.setVisible(true)
                binding.tvEvent.setGone(true)
                binding.root.setOnClickListener { view -> onStoreClick(data, position, view) }
            }
        }
    }
}
