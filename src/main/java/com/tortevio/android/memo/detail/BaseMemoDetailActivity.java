/*
 * Performs one-time dependency injection for a MemoDetailActivity. The constructor registers a
 * listener that calls inject() once the context is available. inject() casts this object to a
 * component holder and asks its component to inject the activity.
 */
package com.tortevio.android.memo.detail;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseMemoDetailActivity extends BaseUpdateActivity {
  /**
   * Set before injecting, so later inject() calls do nothing.
   */
  private boolean injected3 = false;

  BaseMemoDetailActivity() {
    registerInjectionCallback();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseMemoDetailActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected3) {
      injected3 = true;
      ((MemoDetailActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MemoDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
