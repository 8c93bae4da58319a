/*
 * Exposes drawable ids for status icons and markers, and color ids for error and message text, as
 * static fields readable from Java.
 */
package app.order.common

import com.tortevio.R

object ColorResources {
    @JvmField val retryStatusIcon = R.drawable.retry_status_icon
    @JvmField val titledStatusIcon = R.drawable.titled_status_icon
    @JvmField val markerDateVisible = R.drawable.marker_date_visible
    @JvmField val markerDefault = R.drawable.marker_default
    @JvmField val errorColor = R.color.error_color
    @JvmField val messageColor = R.color.message_color
}
