package app.voucher.detail;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * View model key, produced by mapping the class name string through Preconditions.checkNotNullFromProvides.
 */
public abstract class VoucherDetailViewModelKey implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(VoucherDetailViewModelClass.viewModelClassName());
    }
}
