/*
 * Wraps the root view of the included promo block behind the ViewBinding interface. The
 * constructor is private, so instances come only from bind.
 */
package includes;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included promo block; the code reads only its root.
 */
public final class ItemPromoBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private ItemPromoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    // A null root fails at once with this explicit check, whatever the caller's null handling.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPromoBinding(rootView);
  }
}
