package app.observer2;

import hilt.internal.ComponentManager;
import hilt.internal.DefaultViewModelFactories;
import hilt.internal.HiltComponentManager;
import hilt.internal.HiltContextChecker;
import hilt.internal.HiltPreconditions;
import hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.online.wishlist.detail.WishlistDetailFragment;

/**
 * Hilt base for the wishlist detail fragment, with the same wrap, lazy component and single
 * injection as the other fragment bases.
 */
public abstract class WishlistDetailFragmentBase extends BaseBindingFragment implements ComponentManager
{
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile HiltComponentManager componentManagerInstance;
    private boolean disableGetContext;
    private boolean injected = false;

    /**
     * Only the first call wraps. disableGetContext is read from the same parent context at that
     * moment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = HiltComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = HiltContextChecker.check(super.getContext());
        }
    }

    /**
     * Double-checked locking on componentLock. Volatile makes the published manager fully visible
     * to other threads.
     */
    public final HiltComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected HiltComponentManager createComponentManager() {
        return new HiltComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless the checker flag says otherwise. Once wrapped, callers
        // always get the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by the injected flag because both onAttach overloads reach this.
     */
    protected void inject() {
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
        // Fails if the fragment is attached again to an activity other than the one already
        // wrapped.
        HiltPreconditions.checkState(componentContext == null || HiltComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater gets a Hilt-aware context so inflated views can reach the component.
        return onGetLayoutInflater.cloneInContext(HiltComponentManager.createInflater(onGetLayoutInflater, this));
    }

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initializeComponentContext();
        this.inject();
	}
}
