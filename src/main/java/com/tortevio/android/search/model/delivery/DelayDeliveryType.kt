/*
 * Delay units that DeliveryMethod derives from its short earliest-date label.
 */
package com.tortevio.android.search.model.delivery

enum class DelayDeliveryType {
    DAY, WEEK;
}
