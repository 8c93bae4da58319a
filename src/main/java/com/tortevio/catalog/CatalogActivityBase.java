/*
 * Abstract layer that injects the members of a CatalogActivity as soon as the activity has a
 * context. The constructor registers a context-available listener that calls inject(). The
 * overriding inject() casts the generated component to CatalogActivityInjector and hands it this
 * instance, cast to CatalogActivity. The instance must really be a CatalogActivity, or the cast
 * throws ClassCastException.
 */
package com.tortevio.catalog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CatalogActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected5 = false;

    CatalogActivityBase() {
		super();
		registerInjectionCallback();
	}

	private void registerInjectionCallback() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
        });
	}

	@Override
	protected void inject() {
		// The flag makes every call after the first do nothing. It is set before the injector
		// runs, so an injection that throws is not retried by a later call.
		if (!injected5) {
			injected5 = true;
			((CatalogActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
			.injectActivity(((CatalogActivity) UnsafeCasts.unsafeCast(this)));
		}
	}
}
