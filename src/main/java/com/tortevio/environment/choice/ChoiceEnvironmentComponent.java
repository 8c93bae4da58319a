/*
 * Declares the injection entry point that ChoiceEnvironmentFragmentBase calls to fill a
 * ChoiceEnvironmentFragment.
 */
package com.tortevio.environment.choice;

public interface ChoiceEnvironmentComponent {
  void inject(ChoiceEnvironmentFragment fragment);
}
