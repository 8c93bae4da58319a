package com.tortevio.android.memo.detail;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

public abstract class BaseMemoDetailActivity extends BaseUpdateActivity {
  /**
   * Set on the first call, so member injection runs at most once per instance even if inject() is
   * reached again.
   */
  private boolean injected3 = false;

  BaseMemoDetailActivity() {
    registerInjectionCallback();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectionCallback() {
    F(new f.b_2() {
      @Override
      public void a(Context context) {
        BaseMemoDetailActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected3) {
      injected3 = true;
      ((MemoDetailActivityInjector) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((MemoDetailActivity) Zg.e_2.a(this));
    }
  }
}
