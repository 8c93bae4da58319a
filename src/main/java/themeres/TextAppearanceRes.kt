/*
 * Exposes the button label text style id, taken from the design module's R class rather than the
 * app's.
 */
package themeres

import com.tortevio.design.R

object TextAppearanceRes {
    @JvmField val button_label = R.style.button_label
}
