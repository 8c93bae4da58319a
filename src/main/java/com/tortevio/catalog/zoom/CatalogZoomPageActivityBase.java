package com.tortevio.catalog.zoom;

import Zg.c_2;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class CatalogZoomPageActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected6 = false;

    /**
     * Registration happens at construction, and injection runs later, when the callback fires.
     */
    CatalogZoomPageActivityBase() {
		super();
		registerInjectionCallback();
	}

	private void registerInjectionCallback() {
		F(new b_2() {
			@Override
			public void a(Context context) {
				inject();
			}
        });
	}

	@Override
	protected void inject() {
		// The flag makes repeated callbacks inject only once, whichever callback fires first.
		if (!injected6) {
			injected6 = true;
			((CatalogZoomPageActivityInjector) ((c_2) Zg.e_2.a(this)).generatedComponent())
			.injectActivity(((CatalogZoomPageActivity) Zg.e_2.a(this)));
		}
	}
}
