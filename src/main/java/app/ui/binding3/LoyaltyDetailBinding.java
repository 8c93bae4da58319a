/*
 * View binding for a scrolling detail layout with five nested item bindings, two buttons, a
 * guideline, an actions row, a divider, an icon and four text views. inflate builds the tree
 * without attaching it and hands it to bind, which resolves every child by id in a fixed order and
 * passes each item view to CardItemBinding.bind as soon as it is found. The first absent child
 * ends the lookup with a NullPointerException naming its resource, so a returned binding means all
 * fifteen lookups succeeded.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested bindings built from the views found under ids item1 to item5, stored in place of the
   * raw item views.
   */
  @NonNull
  public final CardItemBinding item1;

  @NonNull
  public final CardItemBinding item2;

  @NonNull
  public final CardItemBinding item3;

  @NonNull
  public final CardItemBinding item4;

  @NonNull
  public final CardItemBinding item5;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Kept as a plain View because bind applies no cast to it, so any view type under that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  private LoyaltyDetailBinding(@NonNull NestedScrollView rootView, @NonNull CardItemBinding item1,
      @NonNull CardItemBinding item2, @NonNull CardItemBinding item3,
      @NonNull CardItemBinding item4, @NonNull CardItemBinding item5,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull Guideline guideline, @NonNull LinearLayout actionsLayout, @NonNull View divider,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView detailView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.guideline = guideline;
    this.actionsLayout = actionsLayout;
    this.divider = divider;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the layout's root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the inflated root itself; attaching happens
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.loyalty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one aborts with its id.
    int id;
    // A break leaves id naming the view that was not found; only that path reaches the code after
    // the block.
    missingId: {
      id = ViewIds.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each item binding is built right after its lookup and before the next id is searched, so
      // item1's nested binding exists before item2 is checked.
      CardItemBinding binding_item1 = CardItemBinding.bind(item1);

      id = ViewIds.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      CardItemBinding binding_item2 = CardItemBinding.bind(item2);

      id = ViewIds.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      CardItemBinding binding_item3 = CardItemBinding.bind(item3);

      id = ViewIds.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      CardItemBinding binding_item4 = CardItemBinding.bind(item4);

      id = ViewIds.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      CardItemBinding binding_item5 = CardItemBinding.bind(item5);

      id = ViewIds.primaryButton;
      // From here on each found view is cast to its expected widget type; a present view of the
      // wrong type throws ClassCastException instead of the missing-view error.
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.detailIcon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.detailFooter;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException; every other
      // argument has passed a null check above.
      return new LoyaltyDetailBinding((NestedScrollView) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, primaryButton, secondaryButton, guideline,
          actionsLayout, divider, iconView, titleView, subtitleView, detailView, footerView);
    }
    // Example: all five items found but primaryButton missing yields a message ending in
    // primaryButton's resource name, and the item bindings already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
