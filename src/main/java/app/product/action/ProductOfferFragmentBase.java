/*
 * Injection base for the product offer bottom sheet. On attach it wraps the host context with
 * FragmentComponentManager, then injects members once through the ProductOfferComponent taken from
 * generatedComponent(). The component manager is built lazily on first use and kept. getContext,
 * the layout inflater and the default view model factory all go through this injection layer
 * instead of the plain bottom sheet behaviour. Because the context wrapper survives detach,
 * onAttach(Activity) rejects a re-attach to another activity.
 */
package app.product.action;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.product.offer.ProductOfferBottomSheetDialog;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ProductOfferFragmentBase extends BaseBottomSheetFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created from the first non-null attach context and never cleared, so it outlives a detach.
   */
  private ContextWrapper componentContextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext still
   * returns the wrapper after the dialog's own context has become null.
   */
  private boolean contextInjected;

  /**
   * Volatile so that the lock-free read in componentManager sees a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first caller creates the manager inside componentLock and later callers skip the lock, so
   * createComponentManager runs at most once per dialog.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Overridable so a subclass can supply its own manager; it is reached only from componentManager
   * while the lock is held.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and no wrapper yet, contextInjected is false and null is returned
    // instead of wrapping a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection happens once per instance; the flag is set before injecting, so a later onAttach
   * does nothing here.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // ProductOfferComponent.
      ProductOfferComponent component = (ProductOfferComponent) generatedComponent();
      ProductOfferBottomSheetDialog productOfferDialog = UnsafeCasts.unsafeCast(this);
      component.injectProductOffer(productOfferDialog);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must point to the same activity that is attaching now, or checkState
    // fails; on the first attach there is no wrapper and the check passes.
    ContextWrapper wrapper = componentContextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this dialog get the context from FragmentComponentManager.createContextWrapper instead of the inflater's own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * If both onAttach overloads run for one attach, the null check in initializeComponentContext
   * and the injected flag make the second run harmless.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
