/*
 * Enum of two appearance types, POP_IN and SNACK_BAR, with no behaviour.
 */
package com.tortevio.core.remoteconfig.data

enum class AppearanceType{
    POP_IN,
    SNACK_BAR
}
