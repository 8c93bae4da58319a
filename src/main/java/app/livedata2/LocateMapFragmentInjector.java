package app.livedata2;

import com.tortevio.storelocator.map.LocateMapFragment;

/**
 * Injects the dependencies of {@link LocateMapFragment}.
 */
public interface LocateMapFragmentInjector {
  /**
   * inject in HiltLocateMapFragment casts its generated component to this interface.
   */
  void injectFragment(LocateMapFragment destination);
}
