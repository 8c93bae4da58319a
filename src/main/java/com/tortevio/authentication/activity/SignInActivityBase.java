package com.tortevio.authentication.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import Zg.c_2;
import Zg.e_2;

import f.b_2;

public abstract class SignInActivityBase extends AppCompatActivity implements c_2 {
    /**
     * Volatile so the unlocked read in getComponentManager never sees a partly built manager.
     */
    private volatile Wg.a_2 componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private void addOnContextAvailableListener() {
        // Inject this activity as soon as its context is available.
        F(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public final Wg.a_2 getComponentManager() {
        if (componentManager == null) {
            // Checked again under the lock so concurrent callers end up sharing one manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Wg.a_2 createComponentManager() {
        return new Wg.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated context callbacks inject only once.
            injected = true;
            ((SignInActivityComponent) generatedComponent()).inject((SignInActivity) e_2.a(this));
        }
    }

    /**
     * Registered in the constructor so the callback exists before any context arrives.
     */
    SignInActivityBase(){
        addOnContextAvailableListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Vg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
