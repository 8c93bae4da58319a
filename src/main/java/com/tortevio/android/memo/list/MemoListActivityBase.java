package com.tortevio.android.memo.list;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

import Zg.c_2;
import Zg.e_2;

/**
 * Injection runs once its context is available; inject casts e_2.a(this)'s component to
 * MemoListActivityComponent, so that cast must hold.
 */
public abstract class MemoListActivityBase extends BaseUpdateActivity {
    private boolean injected4 = false;
    private void registerInjectionCallback() {
        // Inject this activity as soon as its context is available.
        F(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected4) {
            // Set before injecting, so a repeated callback or direct call does nothing.
            injected4 = true;
            ((MemoListActivityComponent) (
                    (c_2) e_2.a(this)).generatedComponent()
            ).inject((MemoListActivity) e_2.a(this));
        }
    }

    /**
     * Registered in the constructor so the callback is in place before any context can arrive.
     */
    MemoListActivityBase(){
        registerInjectionCallback();
    }
}
