/*
 * Static-only holder, with a private constructor, whose one factory wraps the
 * open-choice-environment action id in directions that carry no arguments.
 */
package com.tortevio;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CoreNavigationDirections {
  private CoreNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionOpenChoiceEnvironment() {
    return new ActionOnlyNavDirections(R.id.action_open_choice_environment);
  }
}
