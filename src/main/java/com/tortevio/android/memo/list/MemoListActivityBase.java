package com.tortevio.android.memo.list;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection runs once its context is available; inject casts UnsafeCasts.unsafeCast(this)'s component to
 * MemoListActivityComponent, so that cast must hold.
 */
public abstract class MemoListActivityBase extends BaseUpdateActivity {
    private boolean injected4 = false;
    private void registerInjectionCallback() {
        // Inject this activity as soon as its context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
                    (GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()
            ).inject((MemoListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Registered in the constructor so the callback is in place before any context can arrive.
     */
    MemoListActivityBase(){
        registerInjectionCallback();
    }
}
