/*
 * Persists feature flags as booleans in the preferences file named cs_feature_flags. saveFlags
 * writes a list of entries through one editor. loadValue wraps readBoolean's result in a
 * BooleanFlag, and emptyValue supplies a MissingFlag.
 */
package app.capture;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Consumer;

import app.logging.CsLog;

import java.util.List;

public final class FeatureFlagPrefs extends PreferencesFile implements FlagStorage {

  public final CsLog logger = new CsLog(FeatureFlagPrefs.class.getCanonicalName());

  public FeatureFlagPrefs(Context context) {
    super(context, "cs_feature_flags");
  }

  @Override
  public final FeatureFlag loadValue(String key) {
    return new BooleanFlag(key, readBoolean(key));
  }

  @Override
  public final FeatureFlag emptyValue() {
    return new MissingFlag();
  }

  public final void saveFlags(List<ConfigModel.FeatureFlagEntry> flags) {
    // All entries are queued on a single editor and committed by one apply(), which writes to disk
    // asynchronously. With duplicate keys, the last entry in the list wins.
    Consumer<SharedPreferences.Editor> changes = target -> putFlags(flags, target);
    SharedPreferences.Editor editor = prefs.edit();
    changes.accept(editor);
    editor.apply();
  }

  public static void putFlags(List flags, SharedPreferences.Editor editor) {
    for (ConfigModel.FeatureFlagEntry flag : (List<ConfigModel.FeatureFlagEntry>) flags) {
      editor.putBoolean(flag.key, flag.value);
    }
  }

  public final boolean readBoolean(String key) {
    boolean result = false;
    // getAll() returns the raw stored object, so a value of another type can be detected here.
    // Absent keys yield null and keep the default of false.
    Object value = prefs.getAll().get(key);
    if (value != null) {
      try {
        // A non-boolean value, such as a stored string, makes the cast throw ClassCastException;
        // the warning is logged and false is returned.
        result = (boolean) value;
      } catch (ClassCastException e) {
        logger.warnFormatWithThrowable(e, "Only boolean values should be stored in this file, "
            + "The value of %s key is not boolean", key);
      }
    }
    return result;
  }
}
