/*
 * Hilt base class for the session bottom-sheet dialog fragment. It uses the same pattern as the
 * rating dialog base: a lazily created FragmentComponentManager, a context wrapper built once on
 * attach, and a single injection through SessionDialogComponent. getContext and
 * onGetLayoutInflater expose the wrapped context, and the ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package session.hilt;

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

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.session.dialog.SessionDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSessionDialogFragmentBase extends BaseBottomSheetFragment
    implements GeneratedComponentManagerHolder {
  /**
   * volatile for the double-checked locking in componentManager(), so every thread sees the fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built on first need and kept; null until the fragment has a host context.
   */
  private ContextWrapper componentContext;

  /**
   * Set when the wrapper is built; when true, getContext still returns the wrapper after the host
   * context is gone.
   */
  private boolean hasParentContext;

  /**
   * Keeps injection to a single run even though both onAttach overloads call inject.
   */
  private boolean injected = false;

  public HiltSessionDialogFragmentBase() {
    super();
  }

  private void initializeComponentContext() {
    // Later calls leave the first wrapper in place.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Unlocked check first, then a second check under componentLock, so concurrent callers share a
    // single manager.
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
    // Without a host context and without the flag, returns null instead of building a wrapper
    // around null.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate that DefaultViewModelFactories falls back
    // to.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set first, so repeated or nested calls skip injection.
      injected = true;
      ((SessionDialogComponent) generatedComponent()).injectSessionDialog((SessionDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if an existing wrapper maps via FragmentComponentManager.findActivity to a different activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is built before inject so injected code sees the wrapped context.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that inflated views use the FragmentComponentManager.createContextWrapper context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same build-then-inject order as the Activity overload, without the activity check.
    initializeComponentContext();
    inject();
  }
}
