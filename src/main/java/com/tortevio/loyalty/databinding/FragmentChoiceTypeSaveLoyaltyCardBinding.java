/*
 * Wraps the inflated layout in an object that holds its three row containers and its floating
 * action button as typed final fields. Callers either go through inflate, which inflates the
 * layout and hands the result to bind, or call bind on a view tree they already hold. bind looks
 * up each child by ID in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find, so a returned instance never holds a null field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortevio.loyalty.R;

public final class FragmentChoiceTypeSaveLoyaltyCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentChoiceTypeSaveLoyaltyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2, @NonNull ConstraintLayout row3, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.fab = fab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceTypeSaveLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceTypeSaveLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; inflation
    // itself never attaches, and the explicit addView below does that, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_choice_type_save_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceTypeSaveLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // A normal run returns from inside this labeled block; a break out of it means the view whose
    // ID is currently in id was not found below rootView.
    missingId: {
      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentChoiceTypeSaveLoyaltyCardBinding((ConstraintLayout) rootView, row1, row2, row3, fab);
    }
    // Since id is assigned before each lookup, it still holds the failing ID; with row1 and row2
    // present but row3 absent, the message names row3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
