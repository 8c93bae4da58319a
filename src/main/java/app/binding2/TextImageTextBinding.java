/*
 * Binds a ConstraintLayout item layout containing an ImageView and three TextViews, exposing each
 * view as a field. inflate builds the tree from LayoutIds.textImageText and calls bind. bind
 * resolves the four views by id in order and throws with the first absent one's resource name.
 * Field names differ from the ids they are read from, so the mapping in bind is what ties each
 * field to a view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewResourceIds;
import app.res.LayoutIds;

public final class TextImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  private TextImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. The addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.textImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // titleText comes from headingText and subtitleText from nameText. Renaming either id in the
      // layout breaks this lookup even though the field names are unchanged.
      id = ViewResourceIds.headingText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // iconImage uses ViewResourceIds.image, the same id CardImageBinding uses for its image, and
      // is searched only after both text views were found.
      id = ViewResourceIds.image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's titleText,
      // subtitleText, footerText parameters. A swap compiles but shows text in the wrong view.
      return new TextImageTextBinding((ConstraintLayout) rootView, iconImage, titleText,
          subtitleText, footerText);
    }
    // Reached only by a break. The message carries the resource name of the id that was being
    // looked up when it failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
