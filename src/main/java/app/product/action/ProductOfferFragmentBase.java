package app.product.action;

import Wg.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.product.offer.ProductOfferDialog;

/**
 * Base for the product offer dialog: supplies its component, a wrapped context and injection that
 * runs once.
 */
public abstract class ProductOfferFragmentBase extends BaseBottomSheetFragment implements
    Zg.c_2 {
  private ContextWrapper componentContextWrapper;

  private boolean contextInjected;

  private volatile f_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once. Later calls keep the first wrapper even if the host context
   * changes.
   */
  private void initializeComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = f_2.b(super.getContext(), this);
      contextInjected = Sg.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile read skips the lock once set, and the recheck under the
   * lock lets concurrent callers create only one manager.
   */
  public final f_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, when no wrapped context was flagged, this returns null instead of wrapping a
    // null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ProductOfferComponent component = (ProductOfferComponent) generatedComponent();
      ProductOfferDialog productOfferDialog = Zg.e_2.a(this);
      component.injectProductOffer(productOfferDialog);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // super.onAttach runs first so that super.getContext() is set before the wrapper is built.
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // Passes on first attach. On a later attach the activity must be the one the wrapper was built
    // from.
    Zg.d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this dialog get the context from f_2.c instead of the inflater's own.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
