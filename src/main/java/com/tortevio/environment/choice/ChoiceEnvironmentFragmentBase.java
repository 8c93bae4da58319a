package com.tortevio.environment.choice;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class ChoiceEnvironmentFragmentBase extends BottomSheetDialogFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean hasOuterContext;

  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully published instance.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ChoiceEnvironmentFragmentBase() {
  }

  ChoiceEnvironmentFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Gets the component manager, creating it if it does not exist.
   */
  public final f_2 componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still unset.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden differently to create a custom
   * component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach must come from the same activity, or the kept wrapper would be stale.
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
   * Wraps the fragment's context for the component on first use.
   */
  private void initializeComponentContext() {
    // Wrapped once; later attaches reuse the first wrapper.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      hasOuterContext = Sg.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach and without an outer context there is nothing to wrap, so null is returned, as
    // super did.
    if (super.getContext() == null && !hasOuterContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater on f_2.c's context; the original inflater is left
    // unchanged.
    return localInflater.cloneInContext(f_2.c(localInflater, this));
  }

  /**
   * Injects this fragment once through its generated component.
   */
  protected void inject() {
    // Both onAttach overloads call this; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((ChoiceEnvironmentComponent) generatedComponent()).inject((com.tortevio.environment.choice.ChoiceEnvironmentFragment) e_2.a(this));
    }
  }
}
