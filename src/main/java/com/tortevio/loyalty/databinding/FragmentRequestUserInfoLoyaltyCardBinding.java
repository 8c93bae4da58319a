/*
 * Binds the user-info layout by finding two text input fields, a material button and a floating
 * action button under the root and holding them in final fields. inflate inflates the layout and
 * calls bind, and bind may also be used on an existing view tree. Lookups run in a fixed order;
 * the first one that fails aborts binding with an exception naming that ID, so a returned instance
 * has every field set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.tortevio.loyalty.R;

public final class FragmentRequestUserInfoLoyaltyCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextFirstname;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final FloatingActionButton floatingButton;

  private FragmentRequestUserInfoLoyaltyCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText editTextFirstname, @NonNull TextInputEditText textInput2, @NonNull MaterialButton materialButton, @NonNull FloatingActionButton floatingButton) {
    this.rootView = rootView;
    this.editTextFirstname = editTextFirstname;
    this.textInput2 = textInput2;
    this.materialButton = materialButton;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestUserInfoLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestUserInfoLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_user_info_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestUserInfoLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that a failure leaves the offending ID there
      // for the message.
      id = R.id.editTextFirstname;
      TextInputEditText editTextFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstname == null) {
        break missingId;
      }

      // If editTextFirstname is found but textInput2 is not, the break leaves id at
      // R.id.textInput2 and the exception names textInput2.
      id = R.id.textInput2;
      TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
        break missingId;
      }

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

      // Succeeds only when all four children exist and the root is a ConstraintLayout; otherwise
      // the cast throws ClassCastException.
      return new FragmentRequestUserInfoLoyaltyCardBinding((ConstraintLayout) rootView, editTextFirstname, textInput2, materialButton, floatingButton);
    }
    // getResourceName converts the integer ID into a resource name string, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
