package com.tortevio.catalog;

import Zg.c_2;

import android.content.Context;

import com.tortevio.core.BaseUpdateActivity;

import f.b_2;

public abstract class CatalogActivityBase extends BaseUpdateActivity  {
	// Keep track of whether we have injected.
	private boolean injected5 = false;

    /**
     * Registration happens at construction, and injection runs later, when the callback fires.
     */
    CatalogActivityBase() {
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
		// The flag makes repeated callbacks inject only once per activity instance.
		if (!injected5) {
			injected5 = true;
			((CatalogActivityInjector) ((c_2) Zg.e_2.a(this)).generatedComponent())
			.injectActivity(((CatalogActivity) Zg.e_2.a(this)));
		}
	}
}
