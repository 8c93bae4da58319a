/*
 * Injects dependencies into the link-loyalty-card host activity once. The constructor adds a
 * context-available listener that calls inject(). inject() then casts this activity's component to
 * LinkLoyaltyCardHostInjector and passes the activity in as a LinkLoyaltyCardHostActivity.
 */
package com.tortevio.loyalty.link;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LinkLoyaltyCardBaseActivity extends BaseUpdateActivity {
    /**
     * Flips to true before the injector runs, limiting injection to one attempt per instance, even
     * if that attempt throws.
     */
    private boolean injected = false;

    LinkLoyaltyCardBaseActivity() {
        // Registering during construction makes the listener ready before the activity's context
        // becomes available.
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
            injected = true;
            ((LinkLoyaltyCardHostInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LinkLoyaltyCardHostActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
