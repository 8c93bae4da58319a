/*
 * Wraps an existing view as a ViewBinding through bind, the only entry point since the constructor
 * is private; no child views are looked up.
 */
package app.review;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included review summary; the code reads only its root.
 */
public final class ReviewSummaryBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private ReviewSummaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSummaryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced in Java, so a null root fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ReviewSummaryBinding(rootView);
  }
}
