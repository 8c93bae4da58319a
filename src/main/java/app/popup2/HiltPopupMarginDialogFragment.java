/*
 * Abstract base that hooks a BaseAppCompatViewModelFragment into Hilt. Attaching wraps the host
 * context with FragmentComponentManager and then has the lazily created component inject this
 * fragment through PopupMarginDialogFragmentInjector, cast to PopupComponentMarginDialogFragment.
 * Once attached, getContext returns that wrapper, the layout inflater is cloned onto a fresh
 * wrapper, and ViewModel creation goes through the DefaultViewModelFactories factory. The wrapper
 * is made once, and injection happens at most once per instance.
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
import com.tortevio.online.popup.PopupComponentMarginDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltPopupMarginDialogFragment extends BaseAppCompatViewModelFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until initializeComponentContext first runs, then is reused for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is made; when true, getContext returns the
     * wrapper even once detached.
     */
    private boolean contextInjected;
    /**
     * Checked twice, outside and inside componentLock, so createComponentManager runs at most once
     * across threads.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the component from injecting twice.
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

    /**
     * Protected so a subclass can supply another manager; componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when detached and the flag is false; any other case yields the
        // wrapper.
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
            // Throws ClassCastException if the generated component does not implement
            // PopupMarginDialogFragmentInjector.
            PopupMarginDialogFragmentInjector hiltInjector = (PopupMarginDialogFragmentInjector) generatedComponent();
            hiltInjector.injectPopupMarginDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initialization, so the condition holds on first attach; afterwards FragmentComponentManager.findActivity
        // of the wrapper must be this same activity.
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses the context returned by FragmentComponentManager.createContextWrapper rather than the base inflater's context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper creation comes first so it already exists when the component injects this
        // fragment.
        initializeComponentContext();
        inject();
    }
}
