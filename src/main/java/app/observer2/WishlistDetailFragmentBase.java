/*
 * Gives WishlistDetailFragment its Hilt injection. onAttach wraps the host context once; then
 * inject casts generatedComponent to WishlistDetailFragmentComponent and injects the fragment,
 * with a flag so this happens once per instance. componentManager builds one
 * FragmentComponentManager on demand under a lock. getContext returns the wrapped context while a
 * host exists, and layout inflation uses a wrapper bound to this fragment. The default view model
 * factory is wrapped by DefaultViewModelFactories.
 */
package app.observer2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.wishlist.detail.WishlistDetailFragment;

public abstract class WishlistDetailFragmentBase extends BaseBindingFragment implements GeneratedComponentManagerHolder
{
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager published inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean disableGetContext;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once, when the wrapper is created, and is not
            // refreshed later.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless the recorded flag disables that
        // behaviour; in that case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this guard stops member injection from running
        // twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WishlistDetailFragmentComponent)this.generatedComponent()).injectFragment((WishlistDetailFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Reattaching to an activity other than the one behind the current wrapper fails this
        // check with IllegalStateException. A first attach passes because the wrapper is still
        // null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the parent's inflater whose context is a wrapper around that
        // inflater, bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initializeComponentContext();
        this.inject();
	}
}
