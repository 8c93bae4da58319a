package com.tortevio.loyalty.link;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;
import f.b_2;

/**
 * Base for the link-card host; inject() casts to LinkLoyaltyCardHostActivity, so any other
 * subclass fails with ClassCastException.
 */
public abstract class LinkLoyaltyCardBaseActivity extends BaseUpdateActivity {
    private boolean injected = false;

    LinkLoyaltyCardBaseActivity() {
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
        // The flag limits injection to one run per instance, whichever path reaches it first.
        if (!injected) {
            // Set before injecting, so a reentrant call during injection is ignored.
            injected = true;
            ((LinkLoyaltyCardHostInjector) ((Zg.c_2) Zg.e_2.a(this)).generatedComponent()).inject((LinkLoyaltyCardHostActivity) Zg.e_2.a(this));
        }
    }
}
