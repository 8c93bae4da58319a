/*
 * Values for VoucherTriggerGroup.triggerType; kotlinx serialization writes enum constants by name.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherTriggerType {
    VALUE,
    QUANTITY,
}
