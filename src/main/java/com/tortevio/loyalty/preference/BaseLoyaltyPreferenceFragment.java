package com.tortevio.loyalty.preference;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class that sets up the component context and injects {@link LoyaltyPreferenceFragment}.
 */
public abstract class BaseLoyaltyPreferenceFragment extends p_2 implements Zg.c_2 {
  private ContextWrapper componentContext;

  private boolean fromHiltContext;

  private volatile Wg.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseLoyaltyPreferenceFragment() {
  }

  BaseLoyaltyPreferenceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Double-checked locking. The field is volatile, so a manager built inside the lock is seen
   * fully constructed, and at most one is ever created.
   */
  public final Wg.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // A repeat attach through this overload must come from the activity the existing component
    // context wraps; any other activity fails this check.
    Zg.d_2.c(wrapper == null || Wg.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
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
   * Only the first call sets both fields, so the component context and fromHiltContext never
   * change once set.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = Wg.f_2.b(super.getContext(), this);
      fromHiltContext = Sg.a_2.a(super.getContext());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Before attach there is no context, unless the flag read at attach time says otherwise.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fromHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads reach here; the flag limits injection to a single run.
    if (!injected) {
      injected = true;
      ((LoyaltyPreferenceFragmentComponent) generatedComponent())
          .inject(((LoyaltyPreferenceFragment) Zg.e_2.a(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to the context from Wg.f_2.c instead of the inflater's own context.
    return inflater.cloneInContext(Wg.f_2.c(inflater, this));
  }
}
