/*
 * Holds typed references to the three children of the add-to-cart layout, found once so callers
 * skip repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws naming the first absent id.
 * getRoot returns the root that bind checked and cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.design.R;

/**
 * Binding for design_add_to_cart: the add button, the quantity label and the remove button of AddToCartView.
 */
public final class AddToCartBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRemoveProduct;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final MaterialButton buttonAddProduct;

  private AddToCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonRemoveProduct, @NonNull TextView tvQuantity, @NonNull MaterialButton buttonAddProduct) {
    this.rootView = rootView;
    this.buttonRemoveProduct = buttonRemoveProduct;
    this.tvQuantity = tvQuantity;
    this.buttonAddProduct = buttonAddProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand next, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.design_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves the id of the absent view; for example, if the
    // remove button exists but the quantity label does not, id ends as R.id.tvQuantity and the add
    // button is never checked.
    missingId: {
      id = R.id.buttonRemoveProduct;
      MaterialButton buttonRemoveProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.buttonAddProduct;
      MaterialButton buttonAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProduct == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new AddToCartBinding((ConstraintLayout) rootView, buttonRemoveProduct, tvQuantity, buttonAddProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
