/*
 * Connects AskLoyaltyCardFragment to its Hilt fragment component. On attach,
 * initializeComponentContext wraps the host context once and inject hands the fragment to the
 * component, which comes from a manager built lazily under a lock. getContext, onGetLayoutInflater
 * and the default ViewModel factory all go through Hilt, so subclass code sees the wrapped
 * context.
 */
package com.tortevio.loyalty.ask;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for {@link AskLoyaltyCardFragment}: holds its component manager and injects it on first attach.
 */
public abstract class AskLoyaltyCardFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in componentManager sees a manager fully built by another
   * thread.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Built once per fragment and never replaced, which is why onAttach(Activity) compares it with
   * the new activity.
   */
  private ContextWrapper componentContext;

  /**
   * True when FragmentGetContextFix is disabled; then getContext keeps returning the wrapper even
   * once the superclass context is null.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching is allowed only to the activity the stored wrapper was built from; any other
    // activity fails here instead of reusing the old wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before the call: both onAttach overloads reach here, so a second call does nothing,
      // and a throwing injection is not retried.
      injected = true;
      ((AskLoyaltyCardFragmentInjector) generatedComponent()).injectAskLoyaltyCardFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from FragmentComponentManager.createContextWrapper, not the superclass inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The second null check, inside the lock, makes createComponentManager run once even when two
    // threads race past the first.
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
