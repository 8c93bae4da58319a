/*
 * The only action defined is a successful submit carrying the entered names.
 */
package com.tortevio.loyalty.create.userinfo

import com.tortevio.loyalty.create.pin.PinUserParameter

sealed class UserInfoLoyaltyCardAction {
    data class Success(val pinUserParameter: PinUserParameter) : UserInfoLoyaltyCardAction()
}
