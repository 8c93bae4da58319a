/*
 * Abstract base that lets a BaseAppCompatViewModelFragment take part in Hilt injection. On attach
 * it wraps the host context through FragmentComponentManager. It then asks the lazily built
 * component, via PopupFullDialogFragmentInjector, to inject this fragment cast to
 * PopupComponentFullDialogFragment. After that, getContext and onGetLayoutInflater hand out
 * wrapped contexts, and ViewModel lookups use the factory from DefaultViewModelFactories.
 * Injection runs at most once per instance.
 */
package app.popup2;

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

import com.tortevio.core.BaseAppCompatViewModelFragment;
import com.tortevio.online.popup.PopupComponentFullDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltPopupFullDialogFragment extends BaseAppCompatViewModelFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first use and never reset afterwards, so later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    private boolean contextInjected;
    /**
     * Volatile plus componentLock give double-checked creation, so concurrent callers all get one
     * manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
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

    protected FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag unset; otherwise it returns the wrapper,
        // built first if needed.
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
            // The generated component must implement this interface, or the cast throws
            // ClassCastException.
            PopupFullDialogFragmentInjector hiltInjector = (PopupFullDialogFragmentInjector) generatedComponent();
            hiltInjector.injectPopupFullDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when a kept wrapper resolves to an activity other than the
        // new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after the wrapper exists; the repeat from the other onAttach is a no-op because of
        // injectionDone.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate against the context returned by FragmentComponentManager.createContextWrapper instead of the base inflater's
        // context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
