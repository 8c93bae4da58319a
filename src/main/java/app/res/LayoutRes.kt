/*
 * Re-exposes two layout resource ids from R as static fields.
 */
package app.res

import com.tortevio.R

object LayoutRes {
    @JvmField val custom_snackbar = R.layout.custom_snackbar
    @JvmField val action_snackbar = R.layout.action_snackbar
}
