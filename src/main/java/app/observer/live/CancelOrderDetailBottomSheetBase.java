/*
 * Hilt base for the cancel-order bottom sheet, extending BaseBottomSheetFragment. On attach it
 * wraps the host context and injects CancelOrderDetailBottomSheetDialog's fields through the
 * component of a FragmentComponentManager that is created on demand. The same wrapped context is
 * returned by getContext and used by the cloned layout inflater, so views and lookups resolve
 * against the component. One injected flag is shared by both attach overloads, which keeps
 * injection to a single run.
 */
package app.observer.live;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.order.online.cancel.CancelOrderDetailBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CancelOrderDetailBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Filled lazily under componentManagerLock; the volatile read lets the unsynchronized fast
     * path see a completely constructed manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper and later lets getContext keep returning the wrapper
     * after the super context becomes null.
     */
    private boolean hasBaseContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper; later calls leave the existing one in place.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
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
        // A null super context with the flag false means the fragment is detached, so null is
        // returned rather than the old wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is marked first so that a repeated attach or a nested call skips the
        // component's inject.
        this.injected = true;
        ((CancelOrderDetailBottomSheetDialogInjector) generatedComponent()).inject((CancelOrderDetailBottomSheetDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, or when the existing
        // wrapper resolves to the same activity, and fails otherwise.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views use the context from FragmentComponentManager.createContextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
