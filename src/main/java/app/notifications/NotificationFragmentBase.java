/*
 * Adds Hilt injection to the notification fragment. On attach it wraps the host context in a
 * component-bound ContextWrapper and injects the fragment exactly once through the generated
 * component. The FragmentComponentManager is created lazily under double-checked locking. The same
 * wrapper is returned by getContext and is used for layout inflation. The default ViewModel
 * factory is routed through Hilt so that injected view models can be created.
 */
package app.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseViewModelFragment;
import com.tortevio.online.notifications.NotificationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationFragmentBase extends BaseViewModelFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for later getContext calls and attaches.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting so repeated onAttach calls inject only once.
     */
    private boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    private boolean hasContextFix;

    private void initializeComponentContext() {
        // Only the first context is wrapped, which is why onAttach(Activity) checks that a later
        // attach uses the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Re-checked under the lock so two threads that pass the outer check still create
                // just one manager.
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
        // After detach super.getContext() is null, and null is returned unless hasContextFix is
        // set.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models, falling back to the default
        // one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to this package's interface, and the fragment is
            // cast to the concrete NotificationFragment it injects.
            final NotificationFragmentComponent notificationFragmentComponent = (NotificationFragmentComponent) generatedComponent();
            notificationFragmentComponent.inject((NotificationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Throws when the fragment is re-attached to a different activity than the one its wrapper
        // was built on.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-bound context so views inflated here can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Prepares the wrapper, then injects; the injected flag makes this a no-op if the Activity
        // overload already ran.
        this.initializeComponentContext();
        this.inject();
    }
}
