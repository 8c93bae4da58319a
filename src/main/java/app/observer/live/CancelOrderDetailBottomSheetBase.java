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
import com.tortevio.order.online.cancel.CancelOrderDetailBottomSheetDialog;

import Wg.f_2;

import Zg.e_2;

/**
 * The cast in inject requires the concrete instance to be a CancelOrderDetailBottomSheetDialog.
 */
public abstract class CancelOrderDetailBottomSheetBase extends BaseBottomSheetFragment implements c_2 {
    /**
     * Volatile so a manager built under the lock is seen fully built by other threads.
     */
    private volatile f_2 cachedComponentManager;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call sets the wrapper and the flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.hasBaseContext = a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // The lock is taken only while unset, and the second check prevents creating two managers.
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
        // Without a host context and with no base context flag, this returns null.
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
        // Both onAttach overloads call this, and the flag makes injection happen once per
        // instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CancelOrderDetailBottomSheetDialogInjector) generatedComponent()).inject((CancelOrderDetailBottomSheetDialog) e_2.a(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must point at this same activity, otherwise the check
        // rejects it.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views use the context from f_2.c.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
