/*
 * Declares the injection method that S2GActivityBase calls with the activity.
 */
package com.tortevio.scan2go;

public interface S2GActivityComponent {
  void inject(S2GActivity activity);
}
