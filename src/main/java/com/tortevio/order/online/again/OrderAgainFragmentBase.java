/*
 * Lets the order-again fragment take part in Hilt injection. It owns the fragment's component
 * manager and hands out a context and layout inflater wrapped around that component. Injection
 * runs once, at attach, through the OrderAgainFragmentComponent that the manager's
 * generatedComponent returns.
 */
package com.tortevio.order.online.again;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base of the order-again fragment: its component context, view model factory and member
 * injection (as the order detail's base).
 */
public abstract class OrderAgainFragmentBase
        extends BaseBindingFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set true when the get-context fix is disabled. In that case getContext keeps
            // returning this wrapper even after detach, when the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field builds a single manager even when several
        // threads ask for it at once.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }

        return cachedComponentManager;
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
        // Before attach, and after detach unless the fix is disabled, there is no host context, so
        // null is returned as it would be for a plain fragment.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets viewModels() build @HiltViewModel classes with
        // injected constructors.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // In androidx, onAttach(Context) calls the deprecated onAttach(Activity), so both
        // overloads reach here. This flag keeps injection to one run.
        if (!injected) {
            injected = true;
            OrderAgainFragmentComponent fragmentInjector = (OrderAgainFragmentComponent) generatedComponent();
            OrderAgainFragmentBase unsafeFrag = UnsafeCasts.unsafeCast(this);
            fragmentInjector.injectOrderAgainFragment((OrderAgainFragment) unsafeFrag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When reattached to a different activity, the wrapper would still point at the old one.
        // Preconditions.checkState then throws IllegalStateException.
        boolean nullOrSameContext = componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(nullOrSameContext, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component context, which is how they reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
