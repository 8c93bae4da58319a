/*
 * Injects MessageHistoryActivity once: the constructor registers a context-available listener, and
 * when the activity's context becomes available that listener calls inject.
 */
package com.tortevio.message.history;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base class that injects {@link MessageHistoryActivity} once a context is available.
 */
public abstract class BaseMessageHistoryActivity extends BaseUpdateActivity {
  private boolean injected = false;

  BaseMessageHistoryActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Guarded so that the listener and any other caller inject only once; the runtime instance
    // must implement GeneratedComponentManagerHolder and be a MessageHistoryActivity, or the casts
    // fail.
    if (!injected) {
      injected = true;
      ((MessageHistoryActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((MessageHistoryActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
