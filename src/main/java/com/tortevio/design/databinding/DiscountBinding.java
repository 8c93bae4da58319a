/*
 * Holds typed references to the discount layout: a LinearLayout root with a label and a
 * description TextView. inflate builds the tree and passes it to bind, which looks both up by id
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.tortevio.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.design.R;

public final class DiscountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountDescription;

  private DiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView discountLabel, @NonNull TextView discountDescription) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountDescription = discountDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind sees this layout's root rather than the parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break leaves the block with id still set to that view, e.g.
    // discountDescription when only it is absent.
    missingId: {
      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountDescription;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      return new DiscountBinding((LinearLayout) rootView, discountLabel, discountDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
