/*
 * Pairs an integer amount with two nullable integer bounds, from and to.
 */
package com.tortevio.home.model.hp

data class DeliveryFees(val from:Int?,
                        val to:Int?,
                        val amount: Int)
