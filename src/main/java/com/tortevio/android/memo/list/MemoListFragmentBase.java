/*
 * Wires Hilt injection into a binding fragment. On attach it wraps the host context together with
 * this fragment, then injects MemoListFragment once. getContext, layout inflation and the default
 * view model factory all go through that wrapper or through Hilt's factories. The component
 * manager is built lazily under a lock, and componentContext is created once per instance and
 * reused after that.
 */
package com.tortevio.android.memo.list;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class MemoListFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    /**
     * componentManager checks this field twice; volatile makes the unlocked read see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /** The context wrapper of this fragment, created on first use. */
    private ContextWrapper componentContext;

    /**
     * Holds the fix-disabled flag read on first attach; when it is true, getContext returns the
     * wrapper even while super.getContext() is null.
     */
    private boolean hasInjectedContext;

    /**
     * Set before injecting, so members are assigned once even if both onAttach overloads run for
     * one attach.
     */
    private boolean injected = false;

    /**
     * Returns the component manager that manages the instantiation of the Dagger component used
     * to inject this Fragment.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager that manages the component used to inject to this Fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the check, so a reattach to the same activity keeps the existing wrapper
        // instead of building a new one.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call; later calls find componentContext set and reuse the
            // same wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is false, so null is
        // returned instead of building a wrapper.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's own default factory to Hilt, which returns the factory this
        // fragment's view models are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MemoListFragmentComponent) generatedComponent()).inject(
                    (MemoListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterFromStates =
                super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views this fragment inflates see its
        // component.
        return inflaterFromStates.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflaterFromStates, this));
    }
}
