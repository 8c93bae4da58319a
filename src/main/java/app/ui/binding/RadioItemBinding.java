/*
 * Binds the radio_item layout: an image, a radio button and a text label inside a ConstraintLayout
 * root that also serves as container. inflate builds the view, and bind resolves Ids.radio_icon,
 * Ids.radio and Ids.radio_label in that order. It throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.filter.products.Ids;
import com.tortevio.filter.products.Layouts;

public final class RadioItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout container;

  /**
   * Holds the ImageView found under Ids.radio_icon.
   */
  @NonNull public final ImageView ivIndicatorHasChildren;

  /**
   * Holds the RadioButton found under Ids.radio.
   */
  @NonNull public final RadioButton ivSelected;

  @NonNull public final TextView label;

  private RadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIndicatorHasChildren, @NonNull RadioButton ivSelected,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.ivIndicatorHasChildren = ivIndicatorHasChildren;
    this.ivSelected = ivSelected;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(Layouts.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a wrong root type throws ClassCastException before
    // any child is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = Ids.radio_icon;
    missingId: {
      ImageView ivIndicatorHasChildren = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorHasChildren == null) {
        break missingId;
      }
      // id advances before each lookup, so a missing radio button leaves id at Ids.radio for the
      // message.
      id = Ids.radio;
      RadioButton ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }
      id = Ids.radio_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new RadioItemBinding((ConstraintLayout) rootView, container, ivIndicatorHasChildren, ivSelected, label);
    }
    // Builds the message from the full resource name of whichever of the three IDs was absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
