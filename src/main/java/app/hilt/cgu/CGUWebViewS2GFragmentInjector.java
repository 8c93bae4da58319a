/*
 * Members-injection method that the fragment's generated component must implement.
 */
package app.hilt.cgu;

import com.tortevio.scan2go.cgu.CGUWebViewS2GFragment;

public interface CGUWebViewS2GFragmentInjector {
  void injectFragment(CGUWebViewS2GFragment fragment);
}
