package com.tortevio.loyalty.create;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import f.b_2;

/**
 * Base for the create-card host; inject() casts to CreateLoyaltyCardHostActivity, so any other
 * subclass fails with ClassCastException.
 */
public abstract class CreateLoyaltyCardBaseActivity extends BaseUpdateActivity {
    private boolean injected = false;

    CreateLoyaltyCardBaseActivity() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        // The anonymous b_2 calls inject() when its a(Context) runs.
        this.F(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // inject() can be reached from the callback and from elsewhere; the flag limits it to one
        // run per instance.
        if (!injected) {
            // Set before injecting, so a reentrant call during injection does nothing.
            injected = true;
            ((CreateLoyaltyCardHostInjector) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((CreateLoyaltyCardHostActivity) Zg.e_2.a(this));
        }
    }
}
