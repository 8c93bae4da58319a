/*
 * Re-exposes eight view ids from R as static fields; a view id only finds a view in a hierarchy
 * whose layout declares it, and a lookup without a match yields null.
 */
package app.res

import com.tortevio.R

object IdRes {
    @JvmField val widget_title = R.id.widget_title
    @JvmField val widget_see_all = R.id.widget_see_all
    @JvmField val widget_list = R.id.widget_list
    @JvmField val catalog_image = R.id.catalog_image
    @JvmField val catalog_period = R.id.catalog_period
    @JvmField val snackbar_title = R.id.snackbar_title
    @JvmField val snackbar_message = R.id.snackbar_message
    @JvmField val snackbar_action = R.id.snackbar_action
}
