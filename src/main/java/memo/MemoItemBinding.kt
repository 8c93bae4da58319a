/*
 * Backs one list row whose quantity and selection change through increment, decrement and
 * toggleSelected. Each of these notifies every registered listener after the state has changed.
 * updateQuantity is the single path that keeps quantityData, iconData and shownQuantity in step,
 * and the init block runs it once so that the LiveData start out populated.
 */
package memo

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listitem.ItemActionListener
import designsystem.AppDrawables
import kotlin.math.max

/**
 * Only constructor values take part in equals, hashCode and copy. isSelected is among them and
 * changes with toggleSelected; shownQuantity and listeners are not, so copy starts again from the
 * constructor quantity.
 */
data class MemoItemBinding(
    private val context: Context?,
    val id: String?,
    val name: String?,
    var isSelected: Boolean = false,
    private var quantity: Long = 1,
    val itemBindingType: ItemBindingType = ItemBindingType.ITEM
) {
    val listeners = mutableListOf<ItemActionListener>()
    private var _quantityData = MutableLiveData<Long>()
    val quantityData: LiveData<Long>
        get() = _quantityData
    /**
     * Holds the current quantity; quantity stays at its initial value.
     */
    private var shownQuantity = quantity
    private var _iconData = MutableLiveData<Drawable>()
    val iconData: LiveData<Drawable>
        get() = _iconData

    init {
        updateQuantity(quantity)
    }

    private fun updateQuantity(q: Long) {
        when {
            // Quantities 0 and 1 share the single icon. Without a context the icon stays unset,
            // but the quantity still updates.
            q <= 1 -> {
                context?.let {
                    _iconData.value = ContextCompat.getDrawable(it, AppDrawables.quantitySingle)
                }
            }
            else -> {
                context?.let {
                    _iconData.value = ContextCompat.getDrawable(it, AppDrawables.quantityMultiple)
                }
            }
        }
        _quantityData.value = q
        shownQuantity = q
    }

    fun increment() {
        updateQuantity(shownQuantity + 1)
        listeners.forEach {
            it.onAddToList(shownQuantity)
        }
    }

    fun decrement() {
        // The quantity is clamped at zero. From 1 or from 0 the result is 0 and listeners get
        // onRemoveFromList; from 3 the result is 2 and they get onQuantityChanged(2).
        val q = max(0L, shownQuantity - 1)
        updateQuantity(q)
        listeners.forEach {
            when (0L == shownQuantity) {
                true -> {
                    it.onRemoveFromList()
                }
                false -> {
                    it.onQuantityChanged(shownQuantity)
                }
            }
        }
    }

    fun toggleSelected() {
        isSelected = !isSelected
        listeners.forEach {
            it.onCheckboxChanged(isSelected)
        }
    }
}
