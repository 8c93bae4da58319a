/*
 * Gives the catalog list fragment its injected members: the first attach wraps the host context
 * and injects through CatalogListInjector, using a component manager built lazily on first use.
 * The same wrapper is returned by getContext and given to cloned layout inflaters, so inflated
 * views resolve dependencies from the fragment component. inject needs the attach to have
 * happened, since generatedComponent reaches the host activity through that context.
 */
package com.tortevio.catalog.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Wraps the fragment context and injects members once, through the generated component, on the
 * first attach. inject() casts this to CatalogListFragment, so only that class may extend it.
 */
public abstract class CatalogListFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  
  private ContextWrapper componentContext;

  /**
   * Volatile pairs with the lock below: a thread seeing a non-null value outside the lock also
   * sees the manager's finished construction.
   */
  private volatile FragmentComponentManager cachedComponentManager = null;

  private final Object componentManagerLock = new Object();

  private boolean contextFixEnabled;

  /**
   * Flipped before injecting, which makes inject() a no-op on every later attach or overload call.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Built only once; a later detach does not clear it, and contextFixEnabled keeps the value
    // read from the first context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // First check avoids locking on the common path; the second, inside the lock, makes
    // createComponentManager run at most once.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null; the wrapper is handed back only if
    // contextFixEnabled is true, otherwise null, as before attach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested without an explicit factory come from
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CatalogListInjector) generatedComponent()).injectCatalogList((CatalogListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Only a first attach or one to the same activity passes; a retained fragment moved to a new
    // activity throws IllegalStateException here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the superclass inflater untouched and returns one bound to a wrapper
    // around it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
