/*
 * Gives the locate map fragment a dependency-injection component and a context bound to it. The
 * component manager is created lazily on first use, and the wrapped context is built on the first
 * attach or getContext call and kept afterwards. Each onAttach then calls inject, which hands the
 * fragment to the generated component's injectFragment a single time. The layout inflater is
 * cloned into the component context, so views the fragment inflates see that same context.
 */
package app.livedata2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.storelocator.map.LocateMapFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of {@link LocateMapFragment} that holds its component and injects it once attached.
 */
public abstract class HiltLocateMapFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /** Context wrapper bound to the fragment component. */
  private ContextWrapper contextWrapper;
  /** Whether {@link #getContext} returns the component context even without a base context. */
  private boolean componentNeedsContext;
  /**
   * Guards creation of cachedComponentManager; the field is volatile so the unlocked first null
   * check sees a manager another thread has just published.
   */
  private final Object componentLock = new Object();
  private volatile FragmentComponentManager cachedComponentManager;
  /** Flag to ensure dependency injection occurs only once. */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two threads that both saw null from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only together with the first wrapper, so later calls keep the value read then.
      componentNeedsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the flag read at wrapper creation says
    // otherwise; in every other case the wrapper is built if needed and returned.
    if (super.getContext() == null && !componentNeedsContext) {
      return null;
    }

    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment */ this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Check whether fragment is reused from another activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater into the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting because both onAttach overloads call inject, and only the
      // first call may reach the component.
      injected = true;
      ((LocateMapFragmentInjector) generatedComponent()).injectFragment((LocateMapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
