package app.hours.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.tortevio.core.BaseBottomSheetFragment;

public abstract class HiltOpeningHoursFragment extends BaseBottomSheetFragment implements Zg.c_2 {
  private ContextWrapper componentContext;

  private boolean isHiltContext;

  /**
   * volatile so the unlocked read in componentManager() sees a fully built instance, not a partly
   * constructed one.
   */
  private volatile Wg.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Runs only while componentContext is null, so later calls keep the first wrapper even if
   * super.getContext() changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = Wg.f_2.b(super.getContext(), this);
      isHiltContext = Sg.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: concurrent first calls still create the manager at most once, and
   * later calls skip the lock.
   */
  public final Wg.f_2 componentManager() {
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
   * Creates the component manager. This method can be overridden to change the behavior of the
   * {@link #componentManager()}, but any classes that wish to get the Component from the
   * {@link #componentManager()} should call that method rather than this one.
   */
  protected Wg.f_2 createComponentManager() {
    return new Wg.f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, when isHiltContext is false, there is nothing to wrap, so callers get null
    // instead of a wrapper.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public f0_2.c_2 getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads call this, and the flag stops a second injection. generatedComponent()
   * must implement OpeningHoursInjector, or the cast throws.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OpeningHoursInjector) generatedComponent()).injectFragment(Zg.e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached may only be attached again to the same activity.
    Zg.d_2.c(
            componentContext == null
                    || Wg.f_2.d(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(Wg.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
