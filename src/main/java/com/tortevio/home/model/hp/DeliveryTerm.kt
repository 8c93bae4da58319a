/*
 * Two nullable thresholds plus fee lists that default to empty rather than null.
 */
package com.tortevio.home.model.hp

data class DeliveryTerm( val capacityThreshold: Int?,
                         val  totalThreshold: Int?,
                         val deliveryFees:List<DeliveryFees> = emptyList(),
                         val serviceFee: List<ServiceFee> = emptyList())
