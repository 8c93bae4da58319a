package com.tortevio.catalog.zoom;

import Zg.c_2;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class CatalogZoomProductActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected7 = false;

    /**
     * Registration happens at construction, and injection runs later, when the callback fires.
     */
    CatalogZoomProductActivityBase() {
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
		if (!injected7) {
			injected7 = true;
			((CatalogZoomProductActivityInjector) ((c_2) Zg.e_2.a(this)).generatedComponent())
			.injectActivity(((CatalogZoomProductActivity) Zg.e_2.a(this)));
		}
	}
}
