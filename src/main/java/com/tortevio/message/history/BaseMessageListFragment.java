/*
 * Sets up dependency injection for MessageListFragment on top of BaseBindingFragment. Attaching
 * wraps the host context through FragmentComponentManager and then injects the fragment once,
 * through the lazily built component. getContext, the layout inflater and the default ViewModel
 * factory all go through the same Hilt managers. Each piece of state here is set at most once.
 */
package com.tortevio.message.history;

import dagger.hilt.internal.UnsafeCasts;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class that sets up the component context and injects {@link MessageListFragment}.
 */
public abstract class BaseMessageListFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /**
   * Made by the first call that reaches initializeComponentContext and then kept; a non-null value
   * marks the set-up as done.
   */
  private ContextWrapper componentContext;

  private boolean fromHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Double-checked locking: the volatile read skips the lock once set, and the re-check under
   * componentManagerLock stops concurrent first callers from building two managers.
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
    // A repeat attach must come from the activity the existing wrapper belongs to; a fragment kept
    // across different hosts fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Runs after super.onAttach; both steps guard themselves, so if both onAttach overloads run on
    // one attach, nothing happens twice.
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
      // The flag is set before the component call, so repeated or nested calls never inject twice.
      injected = true;
      ((MessageListFragmentComponent) generatedComponent())
          .inject(((MessageListFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to the context from FragmentComponentManager.createContextWrapper instead of the inflater's original context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
