package com.tortevio.android.memo.list;

import Wg.f_2;

import Zg.c_2;
import Zg.d_2;
import Zg.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tortevio.core.BaseBindingFragment;

public abstract class MemoListFragmentBase extends BaseBindingFragment implements c_2 {
    /**
     * Volatile so a thread reading it outside the lock never sees a partly built manager.
     */
    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    /** The context wrapper of this fragment, created on first use. */
    private ContextWrapper componentContext;

    private boolean hasInjectedContext;

    private boolean injected = false;

    /**
     * Returns the component manager that manages the instantiation of the Dagger component used
     * to inject this Fragment.
     */
    public final f_2 componentManager() {
        // First check skips the lock once set; the second, under the lock, stops two threads each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager that manages the component used to inject to this Fragment. */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The condition holds on first attach, or when attached again to the same activity.
        super.onAttach(activity);
        // A fragment must not be attached again to a different activity.
        d_2.c(
                componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both attach overloads may run; the guards below make the repeat a no-op.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Wrapper and hasInjectedContext are set once, together, from the first attach context;
        // later calls keep them.
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            hasInjectedContext = Sg.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first attach; after detach it stays null unless hasInjectedContext was
        // true, then the cached wrapper is returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Never cleared, so the fragment is injected at most once even though both attach
            // paths call this.
            injected = true;
            ((MemoListFragmentComponent) generatedComponent()).inject(
                    (MemoListFragment) e_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterFromStates =
                super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, leaving the one from super unchanged.
        return inflaterFromStates.cloneInContext(
                f_2.c(inflaterFromStates, this));
    }
}
