/*
 * Binds a small LinearLayout row holding an icon and a Material button. bind finds both by id,
 * throws a NullPointerException naming the first one missing, and otherwise returns the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewResourceIds;

import com.google.android.material.button.MaterialButton;

public final class IconActionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final ImageView iconImage;

  private IconActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconActionBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The icon is looked up under the actionIcon id, not iconImage. A row missing both views
      // reports actionIcon's id, because this lookup runs first.
      id = ViewResourceIds.actionIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast with a ClassCastException,
      // but only after both lookups have succeeded.
      return new IconActionBinding((LinearLayout) rootView, actionButton, iconImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
