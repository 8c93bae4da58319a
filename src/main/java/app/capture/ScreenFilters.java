/*
 * Static registries of activity and view classes to exclude, exposed through predicates. The
 * predicates check whether an object's exact runtime class is in the registry.
 */
package app.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.core.util.Predicate;

import java.util.HashSet;

public final class ScreenFilters {

  /**
   * The predicates read these sets on every call, so classes added later take effect immediately.
   */
  public static final HashSet<Class<? extends Activity>> excludedActivities = new HashSet<>();
  public static final HashSet<Class<? extends View>> excludedViews = new HashSet<>();
  public static final Predicate<Activity> activityFilter = activity ->
    excludedActivities.contains(activity.getClass());
  public static final Predicate<View> viewFilter = new Predicate<View>() {
    @SuppressLint("InlinedApi")
    @Override
    public boolean test(View view) {
      // The system navigation bar background is always excluded.
      return excludedViews.contains(view.getClass())
          || view.getId() == android.R.id.navigationBarBackground;
    }
  };

  public static Predicate<Activity> getActivityFilter() {
    return activityFilter;
  }

  public static Predicate<View> getViewFilter() {
    return viewFilter;
  }
}
