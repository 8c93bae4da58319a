/*
 * Header state holding an icon Kind and an optional loyalty card balance.
 */
package com.tortevio

import app.variants.Kind

sealed class HeaderState {

    data class Success(
        val iconState: Kind,
        val loyaltyCardBalance: String?
    ) : HeaderState()

}
