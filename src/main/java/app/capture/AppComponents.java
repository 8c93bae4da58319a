/*
 * Holds the application, preferences store and config passed in at construction. It also holds an
 * event log that each instance creates for itself.
 */
package app.capture;

import android.app.Application;

import app.logging.CsLog;
import app.preferences.PreferencesStore;

public final class AppComponents {

  public final PreferencesStore store;
  public final Config config;
  public final Application application;
  public final CsLog eventLog = new CsLog();

  public AppComponents(Application application, PreferencesStore store, Config config) {
    this.store = store;
    this.config = config;
    this.application = application;
  }
}
