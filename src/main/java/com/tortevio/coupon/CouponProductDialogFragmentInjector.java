package com.tortevio.coupon;

/**
 * Implemented by the fragment component: injects {@link CouponProductDialogFragment}'s fields.
 */
public interface CouponProductDialogFragmentInjector {
  void injectCouponProductDialogFragment(CouponProductDialogFragment fragment);
}
