/*
 * Lists the features that restriction entries can be checked against.
 */
package com.tortevio.android.config.model

enum class Feature {
    TICKET,
    VOUCHER,
    ACCOUNT,
    LOYALTY_DETAIL,
}
