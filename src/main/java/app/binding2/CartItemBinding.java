/*
 * Wraps an inflated cart item layout, whose root is a ConstraintLayout, as a set of typed view
 * references. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by ID in a fixed order, then either builds the binding or throws, naming the first ID it
 * could not find. Several fields are named differently from the IDs they come from, so match them
 * through bind rather than by name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the cart item layout. The field named mainLayout comes from the ViewResourceIds.container
 * ID, while container is the root view itself.
 */
public final class CartItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the same object is also exposed as the public
   * container field.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton callToAction;

  public final TextView mainTitle;

  public final ConstraintLayout mainLayout;

  public final TextView description;

  public final ImageView image;

  public final ImageView previewVideo;

  public final ConstraintLayout container;

  public final TextView title;

  /**
   * Parameters arrive in the order bind resolves them. The button, label, subtitle, thumbnail and
   * caption lookups land in callToAction, mainTitle, description, previewVideo and title,
   * respectively.
   */
  private CartItemBinding(ConstraintLayout rootView, MaterialButton button, TextView label,
      ConstraintLayout layout, TextView subtitle, ImageView image, ImageView thumbnail,
      ConstraintLayout container, TextView caption) {
    this.rootView = rootView;
    this.callToAction = button;
    this.mainTitle = label;
    this.mainLayout = layout;
    this.description = subtitle;
    this.image = image;
    this.previewVideo = thumbnail;
    this.container = container;
    this.title = caption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, while the parent still supplies layout params. The root is then added by hand only
    // when attachToParent is true, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.cartItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a null result breaks out of the labeled block with
    // id naming the missing view. For example, if the label view is absent, id still equals
    // ViewResourceIds.label and the subtitle, image, thumbnail and caption lookups never run.
    missingId: {
      id = ViewResourceIds.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewResourceIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewResourceIds.container;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewResourceIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewResourceIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root itself serves as container, so this cast throws ClassCastException when the root
      // is not a ConstraintLayout, even before caption is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewResourceIds.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new CartItemBinding((ConstraintLayout) rootView, button, label, layout, subtitle, image,
          thumbnail, container, caption);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
