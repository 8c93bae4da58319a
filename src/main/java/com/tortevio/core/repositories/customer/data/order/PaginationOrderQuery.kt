/*
 * Immutable days-and-year pair; data-class equality compares both fields.
 */
package com.tortevio.core.repositories.customer.data.order

data class PaginationOrderQuery(val days:Int, val year:Int) {


}
