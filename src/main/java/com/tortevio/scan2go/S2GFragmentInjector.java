package com.tortevio.scan2go;

import com.tortevio.scan2go.locator.LocatorS2GFragment;

/**
 * S2GFragmentBase casts its generatedComponent() to this type to inject the scan & go fragments'
 * fields (only the locator screen has any).
 */
public interface S2GFragmentInjector {
  void injectLocator(LocatorS2GFragment fragment);
}
