package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.defiwaaoh.DefiBeltalixLayoutIds;
import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the locate map compose layout.
 */
public final class LocateMapComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private LocateMapComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * Binds a view to this binding.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@code LocateMapComposeBinding} associated with the given view.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LocateMapComposeBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path can name the missing ID.
    int id;
    // Only composeView is required; a null lookup breaks out to the throw below.
    missingId: {
      id = ViewIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type.
      return new LocateMapComposeBinding((ConstraintLayout) rootView, composeView);
    }
    // getResourceName gives a readable name for the error and throws NotFoundException for an
    // unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into a new view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @return A new instance of {@code LocateMapComposeBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates the layout into an existing view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @param parent   The parent view to which the inflated view should be attached.
   * @param attachToParent Flag indicating whether the inflated view should be attached to the parent.
   * @return A new instance of {@code LocateMapComposeBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapComposeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params; attachment
    // follows below.
    @NonNull
    View root = inflater.inflate(DefiBeltalixLayoutIds.locateMapCompose, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
