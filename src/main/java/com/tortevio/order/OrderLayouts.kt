package com.tortevio.order

import com.tortevio.R

object OrderLayouts {
    @JvmField val activity_order = R.layout.activity_order
    @JvmField val fragmentOrderStoreList = R.layout.fragment_order_store_list
    @JvmField val fragmentOrderStoreTicketDetail = R.layout.fragment_order_store_ticket_detail
}
