package com.tortevio.android.inappupdate;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInAppUpdateActivity extends AppCompatActivity implements Zg.c_2 {
  /**
   * Volatile, so the double-checked creation in getComponentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile Wg.a_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second inject() call does nothing.
   */
  private boolean injected = false;

  BaseInAppUpdateActivity() {
    scheduleInjection();
  }

  // Injects the activity as soon as its context becomes available.
  private void scheduleInjection() {
    F(new f.b_2() {
      @Override
      public void a(Context context) {
        BaseInAppUpdateActivity.this.inject();
      }
    });
  }

  protected Wg.a_2 createComponentManager() {
    return new Wg.a_2(this);
  }

  public final Wg.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InAppUpdateActivityInjector) generatedComponent()).inject((InAppUpdateActivity) Zg.e_2.a(this));
    }
  }
}
