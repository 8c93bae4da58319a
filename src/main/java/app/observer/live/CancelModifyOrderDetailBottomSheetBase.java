package app.observer.live;

import Sg.a_2;

import Zg.c_2;
import Zg.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBottomSheetFragment;
import com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialog;

import Wg.f_2;

import Zg.e_2;

/**
 * The cast in inject requires the concrete instance to be a
 * CancelModifyOrderDetailBottomSheetDialog.
 */
public abstract class CancelModifyOrderDetailBottomSheetBase extends BaseBottomSheetFragment implements c_2 {
    /**
     * Volatile so the double-checked lock publishes a fully built manager to other threads.
     */
    private volatile f_2 cachedComponentManager;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Runs once; later calls keep the first wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.hasBaseContext = a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // The outer check skips the lock once set; the inner check stops two threads from each
        // creating a manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context recorded, this returns null.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads can run for one attach, so this guard keeps injection to once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CancelModifyOrderDetailBottomSheetDialogInjector) generatedComponent()).inject((CancelModifyOrderDetailBottomSheetDialog) e_2.a(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The existing wrapper must belong to this same activity, so a fragment reattached to
        // another activity fails here.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the context from f_2.c, not the bare activity's.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
