/*
 * Lists the linking outcomes. The contract matches the returned extra to these exact constant
 * names.
 */
package com.tortevio.loyalty.link

enum class LinkLoyaltyCardResult {
    Success, Pending, Error
}
