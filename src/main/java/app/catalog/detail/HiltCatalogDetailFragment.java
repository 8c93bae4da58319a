/*
 * Base fragment that gives the catalog detail fragment dependency injection. On attach it wraps
 * the host context and injects the fragment once through the generated component. It also routes
 * ViewModel creation and layout inflation through component-aware wrappers. The component manager
 * is created lazily under a lock and then cached, and the context wrapper is created once and then
 * returned by getContext.
 */
package app.catalog.detail;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tortevio.catalog.detail.CatalogDetailFragment;
import com.tortevio.core.BaseBindingFragment;

public abstract class HiltCatalogDetailFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  // Holds a reference to the ComponentManager.
  // In this case we use an explicit lock to guard the creation of the component to prevent
  // concurrent modification to the reference.
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();

  // Holds a reference to the root Android context for use when injecting the Fragment or
  // initializing the component.
  private ContextWrapper componentContext;
  /**
   * Set from the library flag when the wrapper is created. When true, getContext keeps returning
   * the wrapper even after the host context is gone.
   */
  private boolean parentContextAvailable;

  // Prevents against double-injection.
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach the host context is null and this flag is still false, so callers get null
    // rather than a wrapper around nothing.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // This is double-checked locking: the unsynchronized read serves later calls, and the second
    // check inside the lock stops two threads from each creating a manager. volatile makes the
    // stored reference visible to other threads.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates a new component manager ({@link FragmentComponentManager}).
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels the component can build get injected, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called from {@link #onAttach(Context)} and {@link #onAttach(Activity)} so that the injection
   * runs once, before {@link #onCreate(Bundle)}.
   */
  protected void inject() {
    // Both onAttach overloads call this method, and the platform can invoke both for one attach,
    // so the flag keeps the component from injecting twice.
    if (!injected) {
      injected = true;
      ((CatalogDetailInjector) generatedComponent()).injectFragment(
          (CatalogDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;

    // A wrapper kept from an earlier attach must belong to the same activity, so attaching again
    // to a different activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that wraps the inflater's own, so they can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
