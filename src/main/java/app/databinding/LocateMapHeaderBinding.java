package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.defiwaaoh.DefiBeltalixLayoutIds;
import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the locate map header layout.
 */
public final class LocateMapHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LocateMapHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Binds a view to this binding.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of {@code LocateMapHeaderBinding} associated with the given view.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LocateMapHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so the error message names the first missing child.
    int id;
    missingId: {
      // The header looks up headerTitleText and headerSubtitleText, not the plain titleText ID
      // used by the content layout.
      id = ViewIds.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new LocateMapHeaderBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
    // Unknown IDs make getResourceName throw NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into an existing view hierarchy.
   *
   * @param inflater The LayoutInflater instance to use for inflating the view.
   * @param parent   The parent view to which the inflated view should be attached.
   * @param attachToParent Flag indicating whether the inflated view should be attached to the parent.
   * @return A new instance of {@code LocateMapHeaderBinding} associated with the inflated view.
   */
  @NonNull
  public static LocateMapHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is only this overload; pass null and false for a detached view. False lets parent
    // supply layout params without attaching yet.
    @NonNull
    View root = inflater.inflate(DefiBeltalixLayoutIds.locateMapHeader, parent, false);
    // Requires a non-null parent when true.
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
