package com.tortevio.message.history;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

/**
 * Hilt base class that injects {@link MessageHistoryActivity} once a context is available.
 */
public abstract class BaseMessageHistoryActivity extends BaseUpdateActivity {
  private boolean injected = false;

  BaseMessageHistoryActivity() {
    // Registered at construction, so injection happens as soon as the callback receives a context.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    F(new f.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag keeps repeated callbacks from injecting twice.
    if (!injected) {
      injected = true;
      ((MessageHistoryActivityComponent) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject(((MessageHistoryActivity) Zg.e_2.a(this)));
    }
  }
}
