/*
 * Wires a fragment into Hilt. A lazily created FragmentComponentManager supplies the component, a
 * context wrapper built from the host context replaces the fragment's context, and the layout
 * inflater is cloned onto such a wrapper. Both onAttach overloads build the wrapper before
 * injecting, so injected fields are set before the rest of a subclass's onAttach runs after its
 * super call.
 */
package com.tortevio.scan2go;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.scan2go.locator.LocatorS2GFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the scan & go fragments (locator, cart, recap, end of payment): their context, layout
 * inflater, view model factory and field injection go through one fragment component manager.
 */
public abstract class S2GFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /**
   * This wrapper is created on the first attach and kept afterwards. onAttach(Activity) compares
   * its activity with the one passed on a later attach.
   */
  private ContextWrapper componentContext;

  private boolean contextInitialized;

  /**
   * volatile lets the double-checked creation in componentManager publish a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      // When this flag is true, getContext keeps returning the wrapper even after the host context
      // is gone.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // This returns null before attach. After detach it also returns null unless contextInitialized
    // was set. Otherwise the wrapper is built on demand and returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so Hilt view models are created with injection and
    // others fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects once, whichever onAttach overload runs first. */
  protected void inject() {
    if (!injected) {
      injected = true;
      Object fragment = this;
      if (fragment instanceof LocatorS2GFragment) {
        ((S2GFragmentInjector) generatedComponent()).injectLocator((LocatorS2GFragment) fragment);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching the same instance to a second activity fails here, because the wrapper built on
    // the first attach would still point at the old one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a context wrapper tied to the fragment, so their
    // own injection can resolve against this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Context context) {
    // This is the same sequence as the Activity overload but without the retained-fragment check.
    // The injected flag keeps the two from injecting twice.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
