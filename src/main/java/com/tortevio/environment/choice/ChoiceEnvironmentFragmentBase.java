/*
 * Gives a bottom-sheet dialog fragment its injection component and a context wrapped for that
 * component. A component manager is created lazily under a lock and is shared by
 * generatedComponent and inject. Both onAttach overloads wrap the host context first and then
 * inject, and the injected flag limits injection to one run. getContext returns the wrapped
 * context, and onGetLayoutInflater returns an inflater on a wrapper of its own, so views inflated
 * for this fragment see the component. Injected fields are filled on attach, so they are not ready
 * before then.
 */
package com.tortevio.environment.choice;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ChoiceEnvironmentFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; it is null until the first attach or getContext call, and the
   * first wrapper built is kept from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Computed once together with the wrapper. When it is true, getContext returns the saved wrapper
   * even after super.getContext() has become null.
   */
  private boolean hasOuterContext;

  /**
   * volatile so that the unlocked null check in componentManager sees a fully built instance that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock used only to guard creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run for one attach, and each calls inject; this flag lets only the
   * first call inject.
   */
  private boolean injected = false;

  ChoiceEnvironmentFragmentBase() {
  }

  ChoiceEnvironmentFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Gets the component manager, creating it if it does not exist.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden differently to create a custom
   * component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity. Attaching a
    // retained fragment to a new activity fails checkState with an IllegalStateException.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This call does nothing if a wrapper already exists, so repeated attaches keep the first
    // wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This must run after super.onAttach, because initializeComponentContext reads
    // super.getContext(), which is set only once the fragment is attached.
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps the fragment's context for the component on first use.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is used here, not this class's getContext, because the override calls
      // this method and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasOuterContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, or after detach with hasOuterContext false, this returns null. After
    // detach with hasOuterContext true, it returns the saved wrapper.
    if (super.getContext() == null && !hasOuterContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the platform default factory to DefaultViewModelFactories.getFragmentFactory, and the
    // factory it returns is the one this fragment's view models are created with.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater on FragmentComponentManager.createContextWrapper's context; the original inflater is left
    // unchanged.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Injects this fragment once through its generated component.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject does not run twice.
      // generatedComponent() creates the manager if it does not exist yet, and a
      // ClassCastException follows if the casts do not hold.
      injected = true;
      ((ChoiceEnvironmentComponent) generatedComponent()).inject((com.tortevio.environment.choice.ChoiceEnvironmentFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
