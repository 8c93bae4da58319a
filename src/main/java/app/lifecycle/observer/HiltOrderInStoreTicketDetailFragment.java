/*
 * Connects the in-store ticket detail fragment to Hilt. Attaching builds a component-aware
 * ContextWrapper over the host context and then runs a single injection through
 * OrderInStoreTicketDetailComponent. The lazily created component manager backs both
 * generatedComponent and that injection. getContext and the layout inflater expose wrapped
 * contexts, and the default ViewModel factory is replaced by Hilt's fragment factory wrapping the
 * superclass one.
 */
package app.lifecycle.observer;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.order.instore.detail.OrderInStoreTicketDetailFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class of the `OrderInStoreTicketDetailFragment`: it sets up the component context and
 * injects the fragment through the `OrderInStoreTicketDetailComponent` when it is attached.
 */
public abstract class HiltOrderInStoreTicketDetailFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  private boolean contextDisabled;
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built only once per instance, so later calls keep the first host's wrapper,
    // which the Activity overload of onAttach compares against.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, as a plain Fragment would, unless contextDisabled was set when
    // the wrapper was built.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
  ) {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injection call, so a second onAttach, from either overload, skips
    // injection.
    if (!injected) {
      injected = true;
      ((OrderInStoreTicketDetailComponent) generatedComponent()).inject((OrderInStoreTicketDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails fast when the stored wrapper belongs to a different activity than the one now
    // attaching, since a reattached fragment would otherwise keep stale dependencies.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==  activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component wrapper so that views inflated here see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
