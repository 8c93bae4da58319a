/*
 * Abstract base that connects a BaseBottomSheetFragment to Hilt. When attached, it wraps the host
 * context with FragmentComponentManager, then has the lazily made component inject this fragment
 * through AddProductZendevanFragmentInjector. Later, getContext returns the wrapper, inflation
 * uses a freshly wrapped inflater, and ViewModels come from the DefaultViewModelFactories factory.
 * The wrapper is created once and reused, and injection runs at most once.
 */
package app.zendevan;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltAddProductZendevanFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initializeComponentContext first runs; never cleared afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    private boolean contextInjected;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Prevents double injection, since both onAttach overloads call inject.
     */
    private boolean injectionDone = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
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
        // Null results only from a detached fragment with the flag false; otherwise it returns the
        // wrapper, creating it on demand.
        if (super.getContext() == null && !contextInjected) {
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
        if (!injectionDone) {
            injectionDone = true;
            // The generated component must implement AddProductZendevanFragmentInjector, or this
            // cast fails with ClassCastException.
            AddProductZendevanFragmentInjector hiltInjector = (AddProductZendevanFragmentInjector) generatedComponent();
            hiltInjector.injectAddProductZendevanFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The wrapper is captured before initialization, so the first attach passes; a later
        // attach to a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views use the context returned by FragmentComponentManager.createContextWrapper.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection comes after wrapper creation, and a repeated call does nothing.
        inject();
    }
}
