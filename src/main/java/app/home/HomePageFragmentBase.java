package app.home;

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
import com.tortevio.online.home.HomePageFragment;

/**
 * Base for {@link HomePageFragment}: holds its component manager and injects it on first attach.
 */
public abstract class HomePageFragmentBase extends BaseBindingFragment implements c_2 {
  /**
   * Volatile because componentManager() reads it outside the lock in its double-checked
   * initialisation.
   */
  private volatile f_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null only before any context exists and the flag is still unset; otherwise the wrapper is
    // built on first use and returned.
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
    // The first attach always passes because the wrapper is null. A later attach must come from
    // the same activity, or this check fails.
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
   * Both onAttach overloads call this; the flag ensures injection runs at most once per instance.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that throws is never retried.
      injected = true;
      ((HomePageFragmentComponent) generatedComponent()).inject(e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from f_2.c, not the superclass inflater's context.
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
    // Double-checked locking: createComponentManager runs at most once, even with concurrent
    // callers.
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
