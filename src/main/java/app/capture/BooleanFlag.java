/*
 * Feature flag whose value is a Boolean wrapped in FlagValue.
 */
package app.capture;

public class BooleanFlag extends FeatureFlag<Boolean> {

  public BooleanFlag(String key, Boolean value) {
    super(key, new FeatureFlag.FlagValue<>(value));
  }
}
