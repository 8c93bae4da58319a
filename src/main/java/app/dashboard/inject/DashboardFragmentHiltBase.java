/*
 * Base fragment that plugs a DashboardFragment into Hilt. On attach it builds a wrapped context
 * once. It then uses the lazily created FragmentComponentManager to get the fragment component,
 * casts it to DashboardFragmentInjector and injects the fragment's members at most once.
 * getContext, the layout inflater and the default view-model factory each go through Hilt helpers.
 * Both onAttach overloads share the cached wrapper and the injected flag.
 */
package app.dashboard.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.defiwaaoh.dashboard.DashboardFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DashboardFragmentHiltBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first attach context and never replaced, so a later attach to another context
     * keeps the old wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Set only when the wrapper is built; while it is false, getContext returns null whenever the
     * superclass has no context.
     */
    private boolean isGeneratedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component is used at most once, even though both onAttach overloads
     * call it.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once.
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
        // Example: with no superclass context and the flag false this gives null; with the flag
        // true it gives the cached wrapper, since the flag is only set once that wrapper exists.
        if (super.getContext() == null && !isGeneratedContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so an injection that throws is not retried on a later attach.
            injected = true;
            ((DashboardFragmentInjector) generatedComponent()).inject((DashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = this.componentContext;
        // A wrapper that already exists must lead back to the activity now attaching; otherwise
        // the check fails with this message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy bound to the context from FragmentComponentManager.createContextWrapper and leaves the
        // superclass inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
