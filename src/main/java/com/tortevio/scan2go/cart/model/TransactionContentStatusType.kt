/*
 * Lists the states TransactionContent's required status can take; declaration order fixes each
 * constant's ordinal, so reordering changes ordinal-based comparisons.
 */
package com.tortevio.scan2go.cart.model

enum class TransactionContentStatusType {
    STARTED,
    WAITING_FOR_PAYMENT,
    WAITING_FOR_POS,
    PAID,
    WAITING_FOR_AUDIT,
    AUDITING,
    PARTIALLY_AUDITING,
    WAITING_FOR_OPERATOR,
    PRE_CASHING,
    CANCELLED,
    PAYMENT_PENDING,
    COMPLETED,
    VIRTUAL_POS_ERROR,
    OK,
}
