/*
 * Supplies the fully qualified class name that VoucherDetailViewModelKey uses as the view model
 * key.
 */
package app.voucher.detail;

public final class VoucherDetailViewModelClass {
    public static String viewModelClassName() {
        return "com.tortevio.voucher.detail.VoucherDetailViewModel";
    }
}
