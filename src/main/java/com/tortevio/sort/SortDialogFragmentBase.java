/*
 * Supplies a subclass with Hilt injection. Attaching creates the context wrapper and injects once,
 * getContext and onGetLayoutInflater hand out that wrapper, and view models come through the Hilt
 * factory. The component manager is built lazily under a lock and shared by generatedComponent and
 * inject.
 */
package com.tortevio.sort;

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

import com.tortevio.core.BaseBottomSheetFragment;

/**
 * Hilt base for SortDialogFragment: hands out a Hilt context wrapper and the Hilt view-model
 * factory, and injects members on the first attach.
 */
public abstract class SortDialogFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private boolean allowNullContext;

  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Created only on the first call; later calls keep the wrapper of the first attached
      // context.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // After detach super.getContext is null, and null is returned unless the Hilt flag disabling
    // the context fix is set.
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
   * Guards inject, because both onAttach overloads call it and the framework's onAttach(Context)
   * also calls the deprecated onAttach(Activity), so the second call must not inject again.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SortDialogFragmentInjector) generatedComponent()).injectSortDialogFragment(UnsafeCasts.<SortDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this activity; attaching to another one
    // fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context tied to its Hilt component.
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
