/*
 * Builds the application's singleton component on first request through a component manager and
 * injects this application's fields once, from onCreate. The supplier passes this application into
 * the context module so the component can provide the application context. generatedComponent
 * delegates to the manager, and hiltInternalInject casts the resulting component to
 * ApplicationInjector to run the injection.
 */
package com.tortevio;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the application class: holds the singleton component, which the activity and fragment component
 * managers reach through the application, and injects the application's fields in onCreate.
 */
public abstract class InjectableApplicationBase extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting so a second call to hiltInternalInject, direct or through onCreate, does
   * nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(InjectableApplicationBase.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate so injected fields are already set when the base and any subclass
    // onCreate code use them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent())
          .injectApplication(UnsafeCasts.<AuchanApplication>unsafeCast(this));
    }
  }
}
