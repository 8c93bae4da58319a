/*
 * Binds the create-card layout by finding its material button and floating action button under the
 * root and keeping them, with the root, in final fields. inflate inflates the layout and calls
 * bind, while bind alone serves a view tree that already exists. A missing child aborts binding
 * with an exception that names the missing ID, so no instance is ever built with a null field.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.loyalty.R;

public final class FragmentCreateLoyaltyCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final FloatingActionButton floatingButton;

  private FragmentCreateLoyaltyCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton materialButton, @NonNull FloatingActionButton floatingButton) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so a layout lacking both views reports materialButton,
      // the first one checked.
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCreateLoyaltyCardBinding((ConstraintLayout) rootView, materialButton, floatingButton);
    }
    // getResourceName turns the integer ID left in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
