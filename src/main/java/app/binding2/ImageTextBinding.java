/*
 * Binds an icon-and-label layout whose root is a LinearLayout, exposing an ImageView and a
 * TextView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  /**
   * Looked up by the iconLabel ID.
   */
  public final TextView titleText;

  private ImageTextBinding(LinearLayout rootView, ImageView icon, TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true. Inflating with
    // attachToRoot false keeps the returned view the layout's own root, so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(LayoutIds.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding bind(View rootView) {
    int id;
    // If the icon is missing, id still holds ViewResourceIds.icon and the label lookup is skipped.
    // The LinearLayout cast runs only after both views are found.
    missingId: {
      id = ViewResourceIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.iconLabel;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextBinding((LinearLayout) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
