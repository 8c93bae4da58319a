/*
 * Injects dependencies into the create-loyalty-card host activity exactly once. The constructor
 * registers a context-available listener, and when that listener fires, inject() takes the
 * component from this activity, casts it to CreateLoyaltyCardHostInjector, and hands it this
 * activity as a CreateLoyaltyCardHostActivity.
 */
package com.tortevio.loyalty.create;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CreateLoyaltyCardBaseActivity extends BaseUpdateActivity {
    /**
     * Set before the injector is called, so injection runs at most once per instance, and a failed
     * injection is not retried.
     */
    private boolean injected = false;

    /**
     * Registers the listener at construction, so it is already in place when the activity's
     * context becomes available.
     */
    CreateLoyaltyCardBaseActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        // The anonymous OnContextAvailableListener calls inject() when its a(Context) runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Both casts throw ClassCastException unless this instance holds a component
            // implementing CreateLoyaltyCardHostInjector and is itself a
            // CreateLoyaltyCardHostActivity.
            injected = true;
            ((CreateLoyaltyCardHostInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CreateLoyaltyCardHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
