package com.tortevio.android.memo.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

public abstract class BaseMemoDetailFragment extends BaseBindingFragment implements Zg.c_2 {
  /**
   * Created on the first attach and kept afterwards. onAttach(Activity) rejects a later attach to
   * a different activity.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext() returns the stored wrapper even after super.getContext() becomes null.
   */
  private boolean hasHiltContext;

  private volatile Wg.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /** Gets the component manager, creating it once even when called from several threads. */
  public final Wg.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Wg.f_2 createComponentManager() {
    return new Wg.f_2(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds only for a first attach or a re-attach to the same activity. It is
    // tested before the context is set up.
    Zg.d_2.c(
            wrapper == null || Wg.f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    initializeComponentContext();
    // The context is set up before inject(). The injected flag keeps the two onAttach overloads
    // from injecting twice.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /** Creates the component context if it has not already been created. */
  private void initializeComponentContext() {
    // The null check keeps the first wrapper. Both onAttach overloads and getContext() call this
    // method.
    if (componentContext == null) {
      componentContext = Wg.f_2.b(super.getContext(), this);
      hasHiltContext = Sg.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach this returns null unless hasHiltContext was recorded.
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
    if (!injected) {
      injected = true;
      ((MemoDetailFragmentInjector) generatedComponent()).inject((MemoDetailFragment) Zg.e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone rather than the inflater from super, bound to a context built from it and
    // this fragment.
    return local.cloneInContext(
            Wg.f_2.c(local, this));
  }
}
