/*
 * Unit a delivery delay label counts in: days or weeks.
 */
package com.tortevio.core.repositories.delivery.data

enum class DelayDeliveryType {
    DAY, WEEK
}
