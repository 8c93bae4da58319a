/*
 * Connects DetailChallengeFragment to Hilt injection. On attach, the host context is wrapped once
 * in a component context, and then inject asks the fragment component to fill the fragment's
 * members. A flag limits that to one run per instance. The component manager is built lazily under
 * a lock and is shared by generatedComponent and inject. getContext and onGetLayoutInflater hand
 * out context wrappers bound to this fragment, and view models get Hilt's fragment factory.
 */
package app.beltalix.ui;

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

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.challenge.detail.DetailChallengeFragment;

public abstract class DetailChallengeFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder
{
    /**
     * Created once from the host context and then reused; later calls to
     * initializeComponentContext leave it and disableGetContext unchanged.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean disableGetContext;
    private boolean injected = false;

    private void initializeComponentContext()
    {
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManagerInstance == null)
        {
            // Two threads can both see null here; the second null check inside the lock stops each
            // of them from creating a manager. The volatile field publishes the finished instance.
            synchronized (componentLock)
            {
                if (componentManagerInstance == null)
                {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager()
    {
        FragmentComponentManager ghcm = new FragmentComponentManager(this);
        return ghcm;
    }

    @Override
    public final Object generatedComponent()
    {
        final Object component = this.componentManager().generatedComponent();
        return component;
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, this returns null unless the flag recorded at
        // initialization disables that. In that case the earlier wrapper is returned.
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
        // Each onAttach overload calls inject, so this flag keeps member injection to one run per
        // fragment instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DetailChallengeFragmentComponent)this.generatedComponent()).injectFragment((DetailChallengeFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists and the activity behind it is
        // not the one now attaching. On the first attach the wrapper is still null, so the check
        // passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper bound to the fragment rather than
        // the plain context of the parent inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.initializeComponentContext();
        this.inject();
	}
}
