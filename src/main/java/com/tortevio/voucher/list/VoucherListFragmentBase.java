/*
 * Gives the voucher list fragment a Hilt component, a context wrapped around the host's, and an
 * inflater and view model factory built on them. On attach the wrapper is set up before injection,
 * which is the first use of the component. The wrapper, its fix flag and the one-shot injected
 * flag are the state that these methods share.
 */
package com.tortevio.voucher.list;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base for voucher list. It lazily creates its injection component and injects the
 * concrete fragment on attach.
 */
public abstract class VoucherListFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager
     * created by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Set together with componentContext; when it is true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    private boolean hasContextFix;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Null is checked again inside the lock, so two threads that both pass the first
                // check still create only one manager.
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
        // With no host context and the flag unset, the result is null; in every other case the
        // wrapper is returned, and it is created on the first call.
        if (super.getContext() == null && !hasContextFix) {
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
        if (!injected) {
            injected = true;
            // injected is set before these casts, and the component must implement
            // VoucherListFragmentInjector and this object must be a VoucherListFragment, or the
            // casts throw.
            final VoucherListFragmentInjector voucherListFragmentInjector = (VoucherListFragmentInjector) generatedComponent();
            voucherListFragmentInjector.inject((VoucherListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; attaching again to another activity throws with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the inflater's own context and this fragment, so views
        // inflated here see the fragment's component; the superclass inflater is left unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Both overloads run the same two calls, and each is guarded, so repeating them within one
        // attach changes nothing.
        this.initializeComponentContext();
        this.inject();
    }
}
