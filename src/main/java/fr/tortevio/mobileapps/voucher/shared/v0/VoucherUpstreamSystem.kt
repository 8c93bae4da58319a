/*
 * Two upstream system constants, LARK and WEBLCS, carrying no data or behavior.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherUpstreamSystem {
    LARK,
    WEBLCS,
}
