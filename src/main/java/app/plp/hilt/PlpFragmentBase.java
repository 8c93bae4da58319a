/*
 * Adds dependency injection to a fragment base class. On attach it wraps the host context once,
 * then injects the fragment through the generated component, guarded so injection runs only once.
 * componentManager lazily creates the FragmentComponentManager under a lock, and
 * generatedComponent delegates to it. getContext and onGetLayoutInflater hand out wrapped contexts
 * so lookups made through them reach this fragment's component, and the default view model factory
 * is wrapped the same way.
 */
package app.plp.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.plp.PLPFragment;

public abstract class PlpFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  /**
   * Read from a flag on the first wrap; when true, getContext returns the wrapper even while the
   * fragment is detached.
   */
  private boolean allowNullContext;

  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    // Only the first call wraps; the second onAttach overload finds the wrapper already set and
    // keeps it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Override point for supplying another manager; componentManager calls it at most once per
   * instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Stays null while detached unless the get-context fix is disabled.
  @Override
  @Nullable
  public Context getContext() {
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads call inject, so this flag limits the fragment to one injection.
   */
  private boolean injected = false;
  protected void inject() {
    if (!injected) {
      // Set before injecting so a re-entrant call returns at once; the cast assumes the runtime
      // class is PLPFragment.
      injected = true;
      ((PlpFragmentInjector) generatedComponent()).injectPlpFragment(UnsafeCasts.<PLPFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity, since the existing wrapper
    // is tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
