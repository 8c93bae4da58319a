/*
 * Copies the current session's id and screen count into a preferences store. It then calls the uid
 * helper's restore and writes the uid_config value from sessionConfig into the same store. The
 * two-argument constructor takes the store directly instead of getting it from the module.
 */
package app.capture;

import android.content.Context;

import app.keys.KeyFilter;
import app.preferences.PreferencesKey;
import app.preferences.PreferencesStore;

import com.solraren.android.internal.features.initialize.SolrarenModule;

public final class SessionTracker {

  public final ClearablePrefs sessionConfig;
  public final PreferencesStore sessionStore;

  public SessionTracker(Context context, ClearablePrefs sessionConfig) {
    SolrarenModule.a(context);
    this.sessionConfig = sessionConfig;
    sessionStore = SolrarenModule.g();
  }

  public SessionTracker(ClearablePrefs sessionConfig, PreferencesStore sessionStore) {
    this.sessionConfig = sessionConfig;
    this.sessionStore = sessionStore;
  }

  public final void updateSession(SessionPrefs session, UserIdRestoreHelper uid) {
    sessionStore.putInt(PreferencesKey.SESSION_ID, session.getSid());
    sessionStore.putInt(PreferencesKey.SCREEN_NUMBER, session.getScreenCount());
    uid.restore();
    EventsStatusStore config = sessionConfig;
    // When KeyFilter excludes uid_config, or the key is absent, the result is null. In that case
    // USER_ID is written as null.
    String userId = !KeyFilter.isExcluded("uid_config")
        ? config.prefs.getString(EventsStatusStore.prefKey("uid_config"), null)
        : null;
    sessionStore.putString(PreferencesKey.USER_ID, userId);
  }
}
