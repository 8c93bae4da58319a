/*
 * Derives flags from an Attribute's value; a null Attribute reads as unchecked but visible.
 */
package com.tortevio.core.repositories.customer.data.loyaltyCard

val Attribute?.isChecked: Boolean
    get() = this?.value == "1"

val Attribute?.isVisible: Boolean
    get() = this?.value != "-1"
