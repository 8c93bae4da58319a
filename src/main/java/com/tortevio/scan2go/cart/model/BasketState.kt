/*
 * Lists the lifecycle states a basket can report; UNKNOWN is Basket's default.
 */
package com.tortevio.scan2go.cart.model

enum class BasketState {
    UNKNOWN,
    EXPIRED,
    CANCELLED,
    STARTED,
    AUDITING,
    WAITING_FOR_OPERATOR,
    PAID,
    COMPLETED,
    PARTIALLY_AUDITING,
    PRE_CASHING,
    VIRTUAL_POS_ERROR,
    NOT_COMPLETED,
    WAITING_FOR_PAYMENT,
    PAYMENT_PENDING
}
