/*
 * Connects the catalog product detail fragment to Hilt. On either onAttach overload it wraps the
 * host context in a component-aware ContextWrapper, then injects the fragment once through
 * ProductDetailComponent. The component manager is created lazily and shared by generatedComponent
 * and injection, while getContext and onGetLayoutInflater hand out wrapped contexts so that
 * lookups resolve against the fragment's component.
 */
package app.catalog.productdetail;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.catalog.detail.product.detail.CatalogProductDetailFragment;
import com.tortevio.core.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class of the [CatalogProductDetailFragment]:
 * it sets up the component context and injects the fragment
 * when it is attached.
 */
public abstract class HiltProductDetailFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  /**
   * Read together with the wrapper; when the flag reports the getContext fix disabled, getContext
   * keeps returning the wrapper even after the host context is gone.
   */
  private boolean contextDisabled;
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject so that attaching twice, through both onAttach overloads or a reattach, injects
   * the fields only once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked creation: volatile publishes the fully built manager to other threads, and
    // the lock makes createComponentManager run at most once.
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
    if (!injected) {
      injected = true;
      ((ProductDetailComponent) generatedComponent()).inject((CatalogProductDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A fragment kept across a new activity would still hold the old wrapper, so this fails fast
    // when the stored wrapper's activity differs from the new one.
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
    // Clones the inflater onto a wrapper so that views inflated for this fragment see the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
