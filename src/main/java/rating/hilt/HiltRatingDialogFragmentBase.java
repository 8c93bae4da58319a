/*
 * Hilt base class for the rating dialog fragment. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context with FragmentComponentManager.createContextWrapper, and injects the
 * fragment once through RatingDialogComponent. Both onAttach overloads build the wrapper before
 * injecting, so injection sees the wrapped context. getContext and onGetLayoutInflater both hand
 * out the wrapped context, and the default ViewModel factory comes from DefaultViewModelFactories.
 */
package rating.hilt;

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

import com.tortevio.core.BaseAppCompatViewModelFragment;
import com.tortevio.online.rating.RatingDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltRatingDialogFragmentBase extends BaseAppCompatViewModelFragment
    implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built once from the host context and then kept; null until the fragment first has a context.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  private boolean hasParentContext;

  /**
   * Both onAttach overloads call inject, and this flag makes injection happen only once.
   */
  private boolean injected = false;

  public HiltRatingDialogFragmentBase() {
    super();
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper, so later calls cannot replace it with one from a
    // different host.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Checks once without the lock and again under componentLock, so at most one manager is ever
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the generated component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, and after detach unless hasParentContext was set when the
    // wrapper was built.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories as the delegate for ViewModels it
    // does not itself handle.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a nested call to inject during injection
      // does nothing.
      injected = true;
      ((RatingDialogComponent) generatedComponent()).injectRatingDialog((RatingDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // This passes only when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing wrapper is this
    // same activity. A fragment re-attached to a new activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before inject, so injection sees the wrapped context.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from FragmentComponentManager.createContextWrapper, not the host's plain inflater context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, without the check for a different activity.
    initializeComponentContext();
    inject();
  }
}
