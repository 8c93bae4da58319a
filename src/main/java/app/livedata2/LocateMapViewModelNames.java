/*
 * Returns the fully qualified view model class name as a constant string.
 */
package app.livedata2;

public final class LocateMapViewModelNames {
  public static String getViewModelClassName() {
    return "com.tortevio.storelocator.map.LocateMapViewModel";
  }
}
