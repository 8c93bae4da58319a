/*
 * Holds the class name string that CGUViewModelKeyProvider returns.
 */
package app.hilt.cgu;

public final class CGUViewModelNames {
  public static String viewModelClassName() {
    return "com.tortevio.scan2go.cgu.CGUWebViewS2GViewModel";
  }
}
