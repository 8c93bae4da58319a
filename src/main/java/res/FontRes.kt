package res

import com.tortevio.R

/** Fonts of the design system's compose components. */
object FontRes {
    @JvmField val buttonFont = R.font.semibold
}
