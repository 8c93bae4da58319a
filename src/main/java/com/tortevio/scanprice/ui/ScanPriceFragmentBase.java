/*
 * Gives ScanPriceFragment its Hilt component, context and view model factory, and injects it once
 * on attach. Each onAttach wraps the host context through FragmentComponentManager and stores it
 * in componentContext. It then calls inject, which reaches the lazily created component manager
 * through generatedComponent. getContext returns the stored wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh wrapper tied to this fragment.
 */
package com.tortevio.scanprice.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

abstract public class ScanPriceFragmentBase extends BaseBindingFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created once per fragment instance by initializeComponentContext and reused afterwards;
   * onAttach(Activity) checks a later host activity against it.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is first made; getContext consults it only
   * when super.getContext() is null.
   */
  private boolean contextReady;

  /**
   * Volatile so that a thread skipping the lock still sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Returns the {@link FragmentComponentManager} for this fragment.
   *
   * Constructs a new instance of FragmentComponentManager if it is null, using double-checked locking.
   */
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // Re-attaching to the same activity passes; a wrapper from an earlier attach that resolves to
    // a different activity fails this check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both overloads wrap first and inject second; the injected flag keeps a call through both
    // overloads from injecting twice.
    initializeComponentContext();
    inject();  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    inject();  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attachment super.getContext() is null; unless contextReady is set, null is returned
    // rather than wrapping a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the superclass default, which it receives as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects this fragment once. */
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so any later attach skips injection.
      injected = true;
      ((ScanPriceFragmentComponent) generatedComponent()).inject(
          (ScanPriceFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a new wrapper around the inflater itself, so views it inflates get a
    // context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));  }
}
