/*
 * Holds a paged order listing: the days and year filter, paging info and two separate order lists.
 * createInstance builds an empty starting state, and isNewQuery lets callers check whether a
 * requested filter differs from the stored one.
 */
package com.tortevio.core.repositories.customer.data.order

import com.tortevio.core.repositories.product.data.PaginationInfo

data class PaginationOrder(var query : PaginationOrderQuery,
                           var pagination:PaginationInfo,
                           var ordersComplete:List<OrderComplete>,
                           var orders:List<Order>
){
    companion object
    {
        // Both lists start empty and paging starts at PaginationInfo(0,0,0) for the given filter.
        fun  createInstance(days:Int, year:Int):PaginationOrder
        {
            val paginationOrder = PaginationOrder(
                query = PaginationOrderQuery(
                    days,year
                ),
                pagination = PaginationInfo(0,0,0),
                ordersComplete = emptyList(),
                orders = emptyList()
            )

            return paginationOrder
        }
    }
    /**
     * Returns true if either value differs; for example, stored days 30 compared with days 60 and
     * the same year gives true.
     */
    fun isNewQuery(days: Int, year: Int):Boolean {
        if(query.days != days || query.year != year) {
            return true
        }
        return false
    }
}
