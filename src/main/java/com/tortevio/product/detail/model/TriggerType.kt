/*
 * Kinds of trigger a TriggerGroup can carry, parcelled by constant name.
 */
package com.tortevio.product.detail.model

enum class TriggerType {
    VALUE, QUANTITY
}
