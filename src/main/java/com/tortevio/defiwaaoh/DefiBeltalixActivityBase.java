package com.tortevio.defiwaaoh;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class DefiBeltalixActivityBase extends BaseUpdateActivity {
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
   * The flag turns repeat calls into no-ops, so injection happens at most once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DefiBeltalixComponent) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((com.tortevio.defiwaaoh.DefiBeltalixActivity) Zg.e_2.a(this));
    }
  }

  DefiBeltalixActivityBase() {
    super();
    registerInjectionCallback();
  }
}
