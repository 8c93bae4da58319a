/*
 * Base activity whose members are injected as soon as a context is available, with the activity
 * cast to VoucherActivity. The constructor registers a listener whose callback calls inject, and
 * the injected flag makes later calls do nothing.
 */
package com.tortevio.voucher;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class VoucherBaseActivity extends BaseUpdateActivity {
  private boolean injected = false;

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's members once, through the generated component.
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call during injection does nothing.
      injected = true;
      ((VoucherActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((VoucherActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  VoucherBaseActivity() {
    registerInjectionCallback();
  }
}
