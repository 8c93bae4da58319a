package app.observer4;

import Zg.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.order.instore.list.OrderInStoreListFragment;

public abstract class OrderInStoreListBaseFragment extends BaseBindingFragment implements c_2 {

  private volatile Wg.f_2 cachedComponentManager;
  private final Object componentLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean injected = false;
  private boolean hasHiltContext;

  private void initializeComponentContext() {
    // Runs once: after the wrapper exists, later calls leave both fields unchanged.
    if (contextWrapper == null) {
      contextWrapper = Wg.f_2.b(super.getContext(), this);
      hasHiltContext = Sg.a_2.a(super.getContext());
    }
  }

  public final Wg.f_2 componentManager() {
    // Double-checked locking. The volatile field makes the first creation visible to other
    // threads, so only one manager is built.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }

    return cachedComponentManager;
  }

  protected Wg.f_2 createComponentManager() {
    return new Wg.f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context, so this returns null unless the flag was set by an
    // earlier attach.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the fragment's dependencies only once.
  protected void inject() {
    // The flag is set before injecting, so the second onAttach overload or a re-entrant call does
    // nothing.
    if (!injected) {
      injected = true;
      OrderInStoreListFragmentComponent injector =
          ((OrderInStoreListFragmentComponent) generatedComponent());
      injector.injectOrderInStoreListFragment((OrderInStoreListFragment) Zg.e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on the first attach, when no wrapper exists yet.
    Zg.d_2.c(
        wrapper == null || Wg.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone bound to the fragment's context and leaves the parent's inflater unchanged.
    return inflater.cloneInContext(Wg.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
