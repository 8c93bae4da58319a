/*
 * Five discount kinds including UNKNOWN, with no behaviour attached.
 */
package com.tortevio.scan2go.account.model

enum class DiscountType {
  CREDIT_OF_POINTS, DISCOUNT, DECREASE, REDUCED_PRICE, UNKNOWN;
}
