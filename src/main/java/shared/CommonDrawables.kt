package shared

import com.tortevio.R

/** Drawables shared by the design-system bindings. */
object CommonDrawables {
    @JvmField val activeIcon = R.drawable.ic_check
}
