package com.tortevio.voucher.list;

/**
 * Injection entry point that fills the dependencies of the voucher list fragment.
 */
public interface VoucherListFragmentInjector {
   void inject(VoucherListFragment fragment);
}
