/*
 * View binding of bundle_item, whose root is a ConstraintLayout with an icon and three text views.
 * inflate builds the tree and passes it to bind. bind looks the four children up in a fixed order
 * and returns a binding only when all are present.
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
import com.tortevio.R;

/**
 * Binding for bundle_item: one product row of a pack, with its picture, label, price and warranty.
 */
public final class BundleItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWarantly;

  private BundleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvLabel, @NonNull TextView tvPrice, @NonNull TextView tvWarantly) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvWarantly = tvWarantly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives only layout params here; adding to it happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it is the id of the first view not
    // found.
    int id;
    // Each null result breaks out of this labelled block to the throw below; the block itself can
    // only end in the return.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWarantly;
      TextView tvWarantly = ViewBindings.findChildViewById(rootView, id);
      if (tvWarantly == null) {
        break missingId;
      }

      return new BundleItemBinding((ConstraintLayout) rootView, ivIcon, tvLabel, tvPrice, tvWarantly);
    }
    // Example: with ivIcon and tvLabel present but tvPrice missing, id is R.id.tvPrice here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
