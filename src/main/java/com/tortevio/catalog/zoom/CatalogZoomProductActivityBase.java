/*
 * Abstract layer that injects the members of a CatalogZoomProductActivity once the activity has a
 * context. Its constructor registers a listener that calls inject(). That override casts the
 * generated component to CatalogZoomProductActivityInjector and passes this instance, cast to
 * CatalogZoomProductActivity, so the instance must be of that type.
 */
package com.tortevio.catalog.zoom;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CatalogZoomProductActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected7 = false;

    CatalogZoomProductActivityBase() {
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
		// The flag is set before injecting, so later calls do nothing, even when the first
		// injection threw.
		if (!injected7) {
			injected7 = true;
			((CatalogZoomProductActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
			.injectActivity(((CatalogZoomProductActivity) UnsafeCasts.unsafeCast(this)));
		}
	}
}
