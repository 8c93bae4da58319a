/*
 * Holds the in-store order navigation graph id for Java callers.
 */
package ordernav

import com.tortevio.R

object NavGraphs {
    @JvmField val ORDER_IN_STORE = R.navigation.order_in_store
}
