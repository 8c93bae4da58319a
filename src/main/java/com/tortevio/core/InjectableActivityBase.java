package com.tortevio.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates its component manager lazily and injects when the registered callback first fires.
 */
public abstract class InjectableActivityBase extends AppCompatActivity implements Zg.c_2 {
  /**
   * This is volatile because of the double-checked locking below, so other threads never see a
   * half-built manager.
   */
  private volatile Wg.a_2 componentManager;

  private final Object componentManagerLock = new Object();

	// Keep track of whether we have injected.
	private boolean injected = false;

  InjectableActivityBase() {
		super();
		registerInjectionCallback();
	}

  /**
   * Both constructors register the same callback, so injection does not depend on which one a
   * subclass calls.
   */
  InjectableActivityBase(int contentLayoutId) {
		super(contentLayoutId);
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final Wg.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this. It runs at most once per instance, under componentManagerLock.
   */
  protected Wg.a_2 createComponentManager() {
    return new Wg.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

	protected void inject() {
		// The flag keeps repeated callbacks from injecting more than once.
		if (!injected) {
			injected = true;
			((BaseActivityInjector) generatedComponent())
			.injectActivity(((BaseUpdateActivity) Zg.e_2.a(this)));
		}
	}
}
