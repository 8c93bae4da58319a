package app.order.filter;

import Wg.f_2;

import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.order.online.filter.OrderOnlineFilterBottomSheetDialog;

/**
 * Base for {@link OrderOnlineFilterBottomSheetDialog}: holds its component manager and injects it
 * on first attach.
 */
public abstract class OrderFilterFragmentBase extends BaseBottomSheetFragment implements c_2 {
  /**
   * Volatile because componentManager() checks it without holding the lock.
   */
  private volatile f_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while there is no superclass context and the flag is unset. Otherwise the
    // wrapper is created lazily and reused.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextInitialized = Sg.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach because no wrapper exists yet. Reattaching to a different
    // activity than the wrapped one fails this check.
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Guards against double injection, since both onAttach overloads reach this method.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so an injection that throws is not attempted again.
      injected = true;
      ((OrderOnlineFilterComponent) generatedComponent()).inject(e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning makes inflated views use the context from f_2.c rather than the original inflater's
    // context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 componentManager() {
    // Double-checked locking, so at most one component manager is created per dialog instance.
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
