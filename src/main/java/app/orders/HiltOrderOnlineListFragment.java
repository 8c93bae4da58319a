package app.orders;

import Zg.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.order.online.list.OrderOnlineListFragment;

/**
 * Base fragment that builds a component context and injects the concrete list fragment on its
 * first attach.
 */
public abstract class HiltOrderOnlineListFragment extends BaseBindingFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean hasHiltContext;

  private boolean injected = false;

  private volatile Wg.f_2 cachedComponentManager;
  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = Wg.f_2.b(super.getContext(), this);
      hasHiltContext = Sg.a_2.a(super.getContext());
    }
  }

  public final Wg.f_2 componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // so createComponentManager runs at most once.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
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
    // With no base context and no Hilt context, this returns null rather than wrapping a null
    // context.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true;
      ( (OrderOnlineListFragmentInjector) generatedComponent() ).inject( (OrderOnlineListFragment) Zg.e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach must come from the activity the existing wrapper was built on. Attaching a
    // retained instance elsewhere fails this check.
    Zg.d_2.c(
        wrapper == null || Wg.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated through a clone bound to this fragment, not through the activity's own
    // inflater.
    return inflater.cloneInContext(Wg.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
