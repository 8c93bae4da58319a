package app.notification;

public final class PreferenceViewModelKey implements bh.a_2 {
  // Key derived from the view model's class name.
  public static String getKey() {
    // Recomputed from the name on every call; no value is stored.
    return ah.b_2.d(PreferenceViewModelName.getName());
  }
}
