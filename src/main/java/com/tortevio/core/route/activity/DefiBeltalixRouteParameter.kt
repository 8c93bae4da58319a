package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the challenges screen opens: on a redeem code, on a loyalty card, or on one of its lists.
 */
sealed class DefiBeltalixRouteParameter : Parcelable {

    @Parcelize
    data class Redeem(val redeemCode: String?) : DefiBeltalixRouteParameter()

    @Parcelize
    data class WithCard(val loyaltyCardId: String?) : DefiBeltalixRouteParameter()

    @Parcelize
    class CurrentChallenges : DefiBeltalixRouteParameter()

    @Parcelize
    class FutureChallenges : DefiBeltalixRouteParameter()
}
