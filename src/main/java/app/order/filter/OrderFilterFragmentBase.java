/*
 * Gives the OrderOnlineFilterBottomSheetDialog bottom sheet a Hilt component and a wrapped
 * context. On attach it wraps the host context once, checks that a re-attach uses the same
 * activity, and injects members once through OrderOnlineFilterComponent. getContext and
 * onGetLayoutInflater return wrapped contexts, while generatedComponent uses a component manager
 * created lazily under a lock.
 */
package app.order.filter;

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
import com.tortevio.order.online.filter.OrderOnlineFilterBottomSheetDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for {@link OrderOnlineFilterBottomSheetDialog}: holds its component manager and injects it
 * on first attach.
 */
public abstract class OrderFilterFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a manager that another thread
   * has fully published.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Built from the first attached context and reused afterwards; onAttach(Activity) checks later
   * attachments against its activity.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; when true, getContext still returns
   * the wrapper after the superclass context turns null.
   */
  private boolean contextInitialized;

  /**
   * Limits injection to one run when both onAttach overloads fire for one attachment.
   */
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
    // Runs once, so later calls reuse the first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching a retained dialog to a different activity fails here, since the stored wrapper
    // still refers to the previous activity.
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
    // The flag is set before injecting, so a repeat call made during injection does nothing.
    if (!injected) {
      injected = true;
      ((OrderOnlineFilterComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning makes inflated views use the context from FragmentComponentManager.createContextWrapper rather than the original inflater's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Reached only through componentManager, so it runs at most once per instance; subclasses may
   * override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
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
