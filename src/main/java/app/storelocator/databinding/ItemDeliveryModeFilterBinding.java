/*
 * Binds the item_delivery_mode_filter layout: inflate builds the tree and calls bind, which looks
 * up a title text view and an image view below the root, in that order, and wraps them with the
 * LinearLayout root in an immutable binding. Any missing child aborts binding with a
 * NullPointerException naming it.
 */
package app.storelocator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class ItemDeliveryModeFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imagePreferences;

  private ItemDeliveryModeFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView imagePreferences) {
    this.rootView = rootView;
    this.title = title;
    this.imagePreferences = imagePreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryModeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryModeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_mode_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryModeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the error name the right view: if title is
      // found but imagePreferences is not, the message names imagePreferences.
      id = R.id.imagePreferences;
      ImageView imagePreferences = ViewBindings.findChildViewById(rootView, id);
      if (imagePreferences == null) {
        break missingId;
      }

      return new ItemDeliveryModeFilterBinding((LinearLayout) rootView, title, imagePreferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
