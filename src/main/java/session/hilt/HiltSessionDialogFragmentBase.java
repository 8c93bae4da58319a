package session.hilt;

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
import com.tortevio.session.dialog.SessionDialogFragment;

/**
 * Hilt base for SessionDialogFragment on a bottom sheet. It wraps the context, inflater and
 * ViewModel factory, and injects once on attach.
 */
public abstract class HiltSessionDialogFragmentBase extends BaseBottomSheetFragment
    implements c_2 {
  /**
   * volatile, for the double-checked read in componentManager().
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private boolean injected = false;

  public HiltSessionDialogFragmentBase() {
    super();
  }

  /**
   * Runs once. The first wrapper and hasParentContext are kept for the fragment's lifetime.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      hasParentContext = Sg.a_2.a(super.getContext());
    }
  }

  /**
   * Lazy creation under componentLock. At most one manager exists per instance.
   */
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /** Returns the generated component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before attach unless hasParentContext was set. Otherwise the cached wrapper is
    // returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Vg.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guarded by injected because both onAttach overloads reach this method.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SessionDialogComponent) generatedComponent()).injectSessionDialog((SessionDialogFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if an existing wrapper maps via f_2.d to a different activity.
    d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that inflated views use the f_2.c context.
    return baseLayoutInflater.cloneInContext(f_2.c(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
