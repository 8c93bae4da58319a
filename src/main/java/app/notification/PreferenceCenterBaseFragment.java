/*
 * Base fragment that lazily builds one FragmentComponentManager per instance and, on attach, wraps
 * the host context and injects the fragment's dependencies through
 * PreferenceCenterFragmentComponent. Either onAttach overload creates the context wrapper once and
 * then calls inject, which the injected flag limits to one pass. getContext returns the cached
 * wrapper, the layout inflater is cloned into a fresh component-aware wrapper, and the default
 * view model factory is routed through Hilt's fragment factory, so views and view models can reach
 * the fragment's component.
 */
package app.notification;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.notification.preferencecenter.PreferenceCenterFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class PreferenceCenterBaseFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean injected = false;
  /**
   * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the cached
   * wrapper even after the base context becomes null.
   */
  private boolean hasHiltContext;

  /**
   * Does work only while contextWrapper is null, so the first call fixes both the wrapper and the
   * flag; it needs super.getContext() to be set, as it is once onAttach has run.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists; the second, inside the lock, stops
    // two racing threads from each building one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }

    return cachedComponentManager;
  }

  /**
   * Overridable hook that componentManager calls at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the flag false, there is nothing to wrap, so null is
    // returned just as the base fragment would.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the fragment's dependencies only once.
  protected void inject() {
    if (!injected) {
      // Set before injecting so a second onAttach call does not inject again.
      injected = true;
      PreferenceCenterFragmentComponent injector =
          ((PreferenceCenterFragmentComponent) generatedComponent());
      // The cast only succeeds when the concrete subclass is PreferenceCenterFragment; any other
      // subclass fails here with ClassCastException.
      injector.injectPreferenceCenterFragment((PreferenceCenterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; a different
    // activity means the instance outlived its host, and the check fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a component-aware wrapper lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may itself dispatch to onAttach(Activity), so both paths can run in
    // one attach; the null check and the injected flag keep that harmless.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
