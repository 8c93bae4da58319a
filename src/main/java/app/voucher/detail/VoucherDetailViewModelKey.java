package app.voucher.detail;

import providers.ClassKeyProvider;

import keys.ClassNameMapper;

/**
 * View model key, produced by mapping the class name string through ClassNameMapper.
 */
public final class VoucherDetailViewModelKey implements ClassKeyProvider {
    public static String viewModelKey() {
        return ClassNameMapper.map(VoucherDetailViewModelClass.viewModelClassName());
    }
}
