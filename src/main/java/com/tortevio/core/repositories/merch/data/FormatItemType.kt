/*
 * Lists the format values that Item carries and parcels by constant name.
 */
package com.tortevio.core.repositories.merch.data

enum class FormatItemType {
    SPONSOR,
    BF,
    SC,
    T2S
}
