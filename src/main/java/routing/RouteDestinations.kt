package routing

import com.tortevio.R

object RouteDestinations {
    @JvmField val MEMO_LIST = R.id.memo_list
}
