/*
 * Sets up dependency injection for LoyaltyPreferenceFragment. On attach, the fragment wraps its
 * host context through FragmentComponentManager and then injects itself once, through the
 * component that componentManager() builds lazily and keeps. getContext, the layout inflater and
 * the default ViewModel factory all go through the same Hilt managers. The wrapper, its flag, the
 * manager and the injected flag are each set at most once and never reset here.
 */
package com.tortevio.loyalty.preference;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class that sets up the component context and injects {@link LoyaltyPreferenceFragment}.
 */
public abstract class BaseLoyaltyPreferenceFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made by the first call that reaches initializeComponentContext and then kept; a non-null value
   * is what marks the set-up as done.
   */
  private ContextWrapper componentContext;

  private boolean fromHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseLoyaltyPreferenceFragment() {
  }

  /**
   * Passes the layout ID to Fragment, which inflates that layout as the fragment's view.
   */
  BaseLoyaltyPreferenceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * second check under componentManagerLock stops two concurrent first callers from each building
   * one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // On a repeat attach, the existing wrapper must belong to this same activity; if the instance
    // was kept across different hosts, the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Injection comes after super.onAttach and the wrapper set-up; both steps act only once, so if
    // both onAttach overloads run on one attach nothing is done twice.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Before attach there is no context, unless the flag read at attach time says otherwise.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fromHiltContext) {
      return null;
    }
    // The wrapper is never cleared, so once made it is returned even after detach when the flag
    // allows.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a second attach or a nested call never
      // injects twice.
      injected = true;
      ((LoyaltyPreferenceFragmentComponent) generatedComponent())
          .inject(((LoyaltyPreferenceFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to the context from FragmentComponentManager.createContextWrapper instead of the inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
