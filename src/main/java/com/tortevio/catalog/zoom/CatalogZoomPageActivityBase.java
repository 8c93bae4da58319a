/*
 * Abstract layer that injects the members of a CatalogZoomPageActivity once the activity has a
 * context. The constructor registers a listener that calls inject(). That override casts the
 * generated component to CatalogZoomPageActivityInjector and passes this instance, cast to
 * CatalogZoomPageActivity, so the instance must be of that type.
 */
package com.tortevio.catalog.zoom;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CatalogZoomPageActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected6 = false;

    CatalogZoomPageActivityBase() {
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
		// Only the first call injects, because the flag is set before the injector runs. A failed
		// injection is therefore not retried.
		if (!injected6) {
			injected6 = true;
			((CatalogZoomPageActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
			.injectActivity(((CatalogZoomPageActivity) UnsafeCasts.unsafeCast(this)));
		}
	}
}
