/*
 * Holds the fully qualified class-name string that serves as the toolbar view-model key.
 */
package com.tortevio.core.viewmodel;

public final class ToolbarViewModelName {
  public static String getToolbarViewModelClassName() {
    return "com.tortevio.core.viewmodel.ToolbarViewModel";
  }
}
