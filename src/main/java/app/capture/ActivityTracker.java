/*
 * Callback contract for activity-level events. Each method receives the activity involved and
 * either a screen name, an event type, excluded view rectangles, a fragment or a timestamp.
 */
package app.capture;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.capture.ExcludedView;

public interface ActivityTracker {

  void onActivityNamed(Activity activity, String screenName);

  void onActivityStopped(Activity activity, long stopDate);

  void onScreenEvent(Activity activity, String eventType, long time);

  void onPermissionResult(Activity activity, String info, ExcludedView[] rects, long time);

  void onFragmentVisible(Activity activity, Fragment fragment, long time);
}
