package app.fonts

import com.tortevio.R

/**
 * Font resources read by the form fields.
 */
object FontIds {
    @JvmField val optionFont = R.font.regular
}
