/*
 * Hilt base for a web view fragment. On attach it wraps the host context in a component-aware
 * context and gets the generated component through a lazily created FragmentComponentManager. It
 * then casts that component to CGUWebViewS2GFragmentInjector and injects the fragment once. The
 * same wrapper is returned from getContext and used for layout inflaters, and the default view
 * model factory is handed to Hilt's fragment factory. The component manager is created once behind
 * a lock, while the wrapper and the injection flag are set on the first attach and kept
 * afterwards.
 */
package app.hilt.cgu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.scan2go.cgu.CGUWebViewS2GFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltCGUWebViewS2GFragment extends BaseBindingFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused; onAttach(Activity) rejects a later attach to a different
   * activity.
   */
  private ContextWrapper componentContext;

  /**
   * Set from the get-context fix flag when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the host context becomes null.
   */
  private boolean contextInitialized;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: concurrent first calls create only one FragmentComponentManager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
    * Creates the component manager. This method can be overridden to change the creation behavior.
    */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach componentContext is still null, so this returns null instead of
    // building a wrapper around a null base context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory to Hilt's DefaultViewModelFactories and uses the factory it
    // returns for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so calling both onAttach overloads on one attach injects
      // only once.
      injected = true;
      ((CGUWebViewS2GFragmentInjector) generatedComponent()).injectFragment((CGUWebViewS2GFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached wrapper is tied to the first activity, so attaching to a different activity fails
    // here instead of injecting with a stale context.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper gives views inflated by this fragment the component context rather
    // than the bare base context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,  /*fragment=*/ this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
