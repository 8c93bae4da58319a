/*
 * Exposes the memo list navigation graph's resource id as a static field.
 */
package routing

import com.tortevio.R

object RouteDestinations {
    @JvmField val MEMO_LIST = R.navigation.memo_list
}
