/*
 * Gives a MemoDetailFragment its injection component, a context that carries the component, and
 * one-time injection. On attach, initializeComponentContext wraps the base context once and
 * inject() runs the component's injector. getContext() and onGetLayoutInflater() hand out the
 * component context. The lazily built, lock-guarded manager backs generatedComponent().
 */
package com.tortevio.android.memo.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseMemoDetailFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach or getContext call and reused afterwards, even after detach when
   * hasHiltContext is true.
   */
  private ContextWrapper componentContext;

  /**
   * True when isFragmentGetContextFixDisabled reports so; getContext() then keeps returning the
   * wrapper without a base context.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /** Gets the component manager, creating it once even when called from several threads. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching to the same activity passes; a wrapper bound to another activity fails with the
    // message below.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    // If both onAttach overloads run for one attach, the null check and injected flag make the
    // second pass do nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /** Creates the component context if it has not already been created. */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, it returns the stored wrapper unchanged.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MemoDetailFragmentInjector) generatedComponent()).inject((MemoDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper, separate from componentContext, so views this inflater
    // creates reach the fragment's component.
    return local.cloneInContext(
            FragmentComponentManager.createContextWrapper(local, this));
  }
}
