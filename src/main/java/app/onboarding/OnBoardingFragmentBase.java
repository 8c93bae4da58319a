package app.onboarding;

import Wg.f_2;

import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.scan2go.onbaording.OnBoardingS2GFragment;

/**
 * Base for {@link OnBoardingS2GFragment}: holds its component manager and injects it on first attach.
 */
public abstract class OnBoardingFragmentBase extends BaseBindingFragment implements c_2 {
  /**
   * Volatile because componentManager() reads it before taking the lock.
   */
  private volatile f_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null only while the superclass has no context and the flag is still false. Otherwise the
    // same lazily built wrapper is returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextInitialized = Sg.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A first attach always passes since no wrapper exists yet. A later attach must use the
    // activity already wrapped, or this check fails.
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Reached from both onAttach overloads; the flag limits injection to a single run.
   */
  protected void inject() {
    if (!injected) {
      // The flag is flipped first, so a failed injection is not repeated on a later attach.
      injected = true;
      ((OnBoardingComponent) generatedComponent()).inject(e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive the context from f_2.c instead of the inflater's own context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 componentManager() {
    // Double-checked locking: concurrent first calls still create only one component manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
