/*
 * Injects a PLPFragment's members; PlpFragmentBase.inject calls it once.
 */
package app.plp.hilt;

import com.tortevio.online.plp.PLPFragment;

public interface PlpFragmentInjector {
  void injectPlpFragment(PLPFragment plpFragment);
}
