package app.voucher.detail;

import injection.ComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;
import com.tortevio.voucher.detail.VoucherDetailFragment;

import viewmodel.DefaultViewModelFactories;
import managers.HiltComponentManager;
import compat.HiltContextChecker;
import injection.HiltPreconditions;
import injection.UnsafeCasts;

/**
 * Fragment base for voucher detail. It lazily creates its injection component and injects the
 * concrete fragment on attach.
 */
public abstract class VoucherDetailFragmentBase extends BaseBindingFragment implements ComponentManager {
    private ContextWrapper componentContext;
    private volatile HiltComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean hasContextFix;

    /**
     * Runs its body only while no wrapper exists, so the first context seen stays in use.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = HiltComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = HiltContextChecker.hasContextFix(super.getContext());
        }
    }

    /**
     * Lazily creates the manager once under the lock. The volatile read avoids locking after the
     * first call.
     */
    public final HiltComponentManager componentManager() {
        if (cachedComponentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected HiltComponentManager createComponentManager() {
        return new HiltComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the context-fix check passed when the wrapper was
        // created.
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
        // Guards against double injection, since either onAttach overload may run.
        if (!injected) {
            injected = true;
            final VoucherDetailFragmentComponent voucherDetailFragmentComponent = (VoucherDetailFragmentComponent) generatedComponent();
            voucherDetailFragmentComponent.inject((VoucherDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A second attach to another activity trips this check, because the kept wrapper refers to
        // the first activity.
        HiltPreconditions.checkState(componentContext == null || HiltComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned inflater so layouts inflated here resolve against the component context.
        return onGetLayoutInflater.cloneInContext(HiltComponentManager.createInflaterContext(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
}
