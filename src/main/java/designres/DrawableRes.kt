/*
 * Re-exports three drawable resource ids of the design module as static fields for Java callers.
 */
package designres

import com.tortevio.design.R

object DrawableRes {
    @JvmField val ic_stock_limit = R.drawable.ic_stock_limit
    @JvmField val ContentCopyIcon = R.drawable.content_copy_icon
    @JvmField val widgetBannerBackground = R.drawable.widget_banner_background
}
