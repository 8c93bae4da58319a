/*
 * View binding for fragment_ask_loyalty_card: bind finds five included item layouts and two
 * MaterialButtons under a LinearLayout root. Each included view is wrapped by
 * ItemAskLoyaltyCardBinding.bind, so the fragment gets a nested binding for each item rather than
 * a raw View. The binding holds only references; nothing is observed or rebound.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.tortevio.loyalty.R;

public final class FragmentAskLoyaltyCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings for the five included item views, item1 to item5, each found by its own ID.
   */
  @NonNull
  public final ItemAskLoyaltyCardBinding item1;

  @NonNull
  public final ItemAskLoyaltyCardBinding item2;

  @NonNull
  public final ItemAskLoyaltyCardBinding item3;

  @NonNull
  public final ItemAskLoyaltyCardBinding item4;

  @NonNull
  public final ItemAskLoyaltyCardBinding item5;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private FragmentAskLoyaltyCardBinding(@NonNull LinearLayout rootView, @NonNull ItemAskLoyaltyCardBinding item1, @NonNull ItemAskLoyaltyCardBinding item2, @NonNull ItemAskLoyaltyCardBinding item3, @NonNull ItemAskLoyaltyCardBinding item4, @NonNull ItemAskLoyaltyCardBinding item5, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_ask_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskLoyaltyCardBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id keeps the current ID, so the first missing view decides
    // the error; for example, if item3 is absent, items 1 and 2 are bound and the error then names
    // item3.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs right after each find, so any exception from
      // ItemAskLoyaltyCardBinding.bind propagates before the later items are looked up.
      ItemAskLoyaltyCardBinding binding_item1 = ItemAskLoyaltyCardBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemAskLoyaltyCardBinding binding_item2 = ItemAskLoyaltyCardBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemAskLoyaltyCardBinding binding_item3 = ItemAskLoyaltyCardBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ItemAskLoyaltyCardBinding binding_item4 = ItemAskLoyaltyCardBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ItemAskLoyaltyCardBinding binding_item5 = ItemAskLoyaltyCardBinding.bind(item5);

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this line is reached only when all seven
      // lookups succeed.
      return new FragmentAskLoyaltyCardBinding((LinearLayout) rootView, binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the full resource name of the
    // first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
