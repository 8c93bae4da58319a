/*
 * Binds a variant row's icon, label, struck-out price and current price, held as final fields on a
 * LinearLayout root. Both inflate forms end in bind. bind checks the four children in the order
 * icon, label, crossed price, price and throws on the first absent one, so a built binding has no
 * null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class ItemVariantBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvCrossedPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemVariantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvLabel, @NonNull TextView tvCrossedPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvCrossedPrice = tvCrossedPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row keeps no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the row itself because attach is false here; attaching is done by hand.
    View root = inflater.inflate(R.layout.item_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantBinding bind(@NonNull View rootView) {
    int id;
    // For a row missing both price views, id stops at R.id.tvCrossedPrice and the message names
    // that one.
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

      id = R.id.tvCrossedPrice;
      TextView tvCrossedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossedPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemVariantBinding((LinearLayout) rootView, ivIcon, tvLabel, tvCrossedPrice, tvPrice);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
