package com.tortevio.order

import com.tortevio.R

object OrderIds {
    @JvmField val nav_host_fragment = R.id.nav_host_fragment
    @JvmField val exit_destination = R.id.exit_destination
    @JvmField val exit_event = R.id.exit_event
    @JvmField val product_destination = R.id.product_destination
    @JvmField val product_result_destination = R.id.product_result_destination
    @JvmField val menuFilter = R.id.menuFilter
    @JvmField val actionPurchaseDetail = R.id.actionPurchaseDetail
    @JvmField val actionTicketDetail = R.id.actionTicketDetail
}
