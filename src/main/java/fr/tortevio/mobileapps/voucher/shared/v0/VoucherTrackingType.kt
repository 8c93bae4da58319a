/*
 * Names the tracking variants; the JSON "type" value must match a constant name exactly.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

public enum class VoucherTrackingType {
    DEFAULT,
    CRITEO,
    T2S,
    KAMINO;
}
