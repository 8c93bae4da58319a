/*
 * Declares the injection entry point that DefiBeltalixActivityBase calls to fill a
 * DefiBeltalixActivity.
 */
package com.tortevio.defiwaaoh;

public interface DefiBeltalixComponent {
  void inject(DefiBeltalixActivity activity);
}
