/*
 * Two constants, ACCOUNT and MODE_STORE; because the enum is deprecated, each use draws a compiler
 * warning.
 */
package app.route

@Deprecated("This class goes against SRP Rules, " +
        "Voucher shouldn't know which ask to show voucher. " +
        "Analytics Purpose only")
enum class VoucherSource {
    ACCOUNT,
    MODE_STORE
}
