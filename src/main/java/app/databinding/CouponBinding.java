/*
 * Binds the coupon layout. inflate creates the view tree, and bind looks up the label and action
 * text views by id and returns a binding that holds them with the ConstraintLayout root. The first
 * missing child stops the lookup and raises a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class CouponBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponAction;

  private CouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponLabel, @NonNull TextView couponAction) {
    this.rootView = rootView;
    this.couponLabel = couponLabel;
    this.couponAction = couponAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back, with parent used
    // only for layout params, and then adds it by hand; attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was absent.
    missingId: {
      id = R.id.couponLabel;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.couponAction;
      TextView couponAction = ViewBindings.findChildViewById(rootView, id);
      if (couponAction == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CouponBinding((ConstraintLayout) rootView, couponLabel, couponAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
