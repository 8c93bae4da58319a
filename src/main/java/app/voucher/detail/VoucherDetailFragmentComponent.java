/*
 * Entry point through which VoucherDetailFragmentBase injects VoucherDetailFragment's
 * dependencies.
 */
package app.voucher.detail;

import com.tortevio.voucher.detail.VoucherDetailFragment;

public interface VoucherDetailFragmentComponent {
   void inject(VoucherDetailFragment fragment);
}
