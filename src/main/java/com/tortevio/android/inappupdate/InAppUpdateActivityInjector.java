package com.tortevio.android.inappupdate;

/**
 * BaseInAppUpdateActivity.inject() casts generatedComponent() to this, so the component must
 * implement it.
 */
public interface InAppUpdateActivityInjector {
  void inject(InAppUpdateActivity activity);
}
