package adapters

import android.widget.LinearLayout

/** The "active" binding adapter of a LinearLayout (the cart row's quantity control). */
object LinearLayoutBindingAdapter {
    @JvmStatic
    fun setActive(layout: LinearLayout, active: Boolean) {
        layout.isActivated = active
    }
}
