/*
 * Wraps the root view of the included price block behind the ViewBinding interface. bind is the
 * only way to get one, since the constructor is private.
 */
package includes;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included price block; the code reads only its root.
 */
public final class ItemPriceBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private ItemPriceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here, even from Java callers that ignore the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPriceBinding(rootView);
  }
}
