package com.tortevio.loyalty;

import Zg.c_2;
import Zg.e_2;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class LoyaltyScanCardActivityBase extends BaseUpdateActivity {
  /**
   * inject() runs from the callback registered through F here.
   */
  private void registerInjectionCallback() {
    F(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  /**
   * The flag turns repeat calls into no-ops, so injection happens at most once per instance.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoyaltyScanCardComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((com.tortevio.loyalty.LoyaltyScanCardActivity) e_2.a(this));
    }
  }

  LoyaltyScanCardActivityBase() {
    super();
    registerInjectionCallback();
  }
}
