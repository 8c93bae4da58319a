/*
 * Declares the injection entry point called by PreferenceCenterBaseFragment.inject.
 */
package app.notification;

import com.tortevio.notification.preferencecenter.PreferenceCenterFragment;

public interface PreferenceCenterFragmentComponent {
  void injectPreferenceCenterFragment(PreferenceCenterFragment preferenceCenterFragment);
}
