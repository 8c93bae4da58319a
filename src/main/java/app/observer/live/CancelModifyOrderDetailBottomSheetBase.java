/*
 * Hilt base for the cancel-modify order bottom sheet, built on BaseBottomSheetFragment. Either
 * onAttach overload first builds a context wrapper from the host context. It then fills the fields
 * of CancelModifyOrderDetailBottomSheetDialog through the component of a lazily created
 * FragmentComponentManager. getContext and the layout inflater return the wrapped context rather
 * than the raw one, so lookups through the fragment's context reach the component. The injected
 * flag limits injection to one run even when both attach overloads fire.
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
import com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CancelModifyOrderDetailBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * componentManager creates this on first use; volatile lets the double-checked lock publish a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; getContext consults it once the
     * super context is gone.
     */
    private boolean hasBaseContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built once, and later calls keep that first wrapper even if the super context
     * changes.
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
        // After detach the super context is null, and unless the fix flag was recorded as
        // disabled, null is returned instead of the stale wrapper.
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
        // The flag is set before the inject call, so a second onAttach or a re-entrant call does
        // not inject twice.
        this.injected = true;
        ((CancelModifyOrderDetailBottomSheetDialogInjector) generatedComponent()).inject((CancelModifyOrderDetailBottomSheetDialog) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, so reattaching to a
        // different activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the context from FragmentComponentManager.createContextWrapper, not the bare activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
