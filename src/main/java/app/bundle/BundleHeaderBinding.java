/*
 * Wraps an already inflated view as a ViewBinding: bind rejects a null view with a
 * NullPointerException and stores the view, and getRoot hands back that same view, so no child
 * views are ever looked up.
 */
package app.bundle;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included bundle header; the code reads only its root.
 */
public final class BundleHeaderBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private BundleHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BundleHeaderBinding(rootView);
  }
}
