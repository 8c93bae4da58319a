/*
 * Binds the rating_item layout to a check box and a rating bar inside a ConstraintLayout root.
 * inflate creates the view, and bind resolves Ids.check_box and then Ids.rating_bar, throwing a
 * NullPointerException that names the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class RatingItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final RatingBar ratingBar;

  private RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(Layouts.rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // check_item uses the same Ids.check_box. Each bind searches only within its own root, so the
    // two never clash.
    int id = Ids.check_box;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = Ids.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // The root cast comes after both lookups; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new RatingItemBinding((ConstraintLayout) rootView, checkBox, ratingBar);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
