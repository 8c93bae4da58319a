/*
 * Preferences-backed flag store that wraps whatever object is stored under a key, of any type, as
 * a FeatureFlag. Keys are mapped through EventsStatusStore.prefKey.
 */
package app.capture;

import android.content.Context;

public final class LocalFlagStore extends PreferencesFile<FeatureFlag> {

  public LocalFlagStore(Context context, String fileName) {
    super(context, fileName);
  }

  @Override
  public final FeatureFlag loadValue(String key) {
    FeatureFlag.FlagValue value;
    Object obj = prefs.getAll().get(key);
    // A present key gives FlagValue(0, raw value); an absent key gives FlagValue(1, false).
    if (obj != null) {
      value = new FeatureFlag.FlagValue<>(0, obj);
    } else {
      value = new FeatureFlag.FlagValue<>(1, false);
    }
    return new FeatureFlag<>(key, value);
  }

  @Override
  public final FeatureFlag emptyValue() {
    return new EmptyFlag();
  }

  @Override
  public final String prefKey(String key) {
    return EventsStatusStore.prefKey(key);
  }
}
