/*
 * Hilt base class for FormSubmitProductFragment. It wraps the fragment's context in a
 * component-aware ContextWrapper, creates a single FragmentComponentManager on first use, and
 * injects the fragment once through FormSubmitProductFragmentInjector when it is attached. Both
 * onAttach overloads run initializeComponentContext before inject, so the wrapper exists before
 * the component is looked up. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts,
 * and DefaultViewModelFactories wraps the default view-model factory.
 */
package app.form.element;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.form.FormSubmitProductFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class FormSubmitProductFragmentBase extends BaseBindingFragment implements
   GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager, and the
    * lock is taken only while the cache is still null.
    */
   private volatile FragmentComponentManager componentManagerCache;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   /**
    * When false, getContext returns null while the fragment is detached; it is set once, from
    * FragmentGetContextFix, on first initialization.
    */
   private boolean parentContextAvailable;

   private void initializeComponentContext() {
      // The wrapper is built only once and later attaches reuse it, which is why
      // onAttach(Activity) checks that the activity has not changed.
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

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

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override public Context getContext() {
      // Before the first attach, super.getContext() is null and this flag is still false, so this
      // returns null rather than building a wrapper.
      if (super.getContext() == null && !parentContextAvailable) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // Both onAttach overloads call inject, and this flag keeps the injection to one time.
      if (!injected) {
         injected = true;
         ((FormSubmitProductFragmentInjector) generatedComponent())
            .injectFragment((FormSubmitProductFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = componentContext;
      // The first attach passes because componentContext is still null; a later attach to a
      // different activity than the cached wrapper's throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a wrapper tied to this fragment, so views inflated through it
      // get that context instead of the plain host context.
      return onGetLayoutInflater
         .cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
   }

   @Override public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }
}
