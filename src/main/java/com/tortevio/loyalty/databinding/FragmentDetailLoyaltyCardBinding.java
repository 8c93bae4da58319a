/*
 * Binds the detail-card layout, whose root is a SwipeRefreshLayout, and exposes its scroll
 * content, pager, balance texts, buttons, banner and seven nested entry bindings as final fields.
 * inflate inflates the layout and passes the root to bind; bind can also be called on an existing
 * tree. bind walks the children in a fixed order, wraps each included entry view in its own
 * ItemEntryBinding, and only constructs this object once every lookup has succeeded. If any view
 * is absent it throws with the missing ID's resource name, and bindings already made for earlier
 * entries are simply dropped.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.tortevio.loyalty.R;

public final class FragmentDetailLoyaltyCardBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child, so it and getRoot() refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootSwipe;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final ViewPager2 cardsPager;

  @NonNull
  public final ConstraintLayout cardInfoLayout;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceDate;

  @NonNull
  public final TextView textBalanceExpireAlert;

  @NonNull
  public final MaterialButton buttonCardDetail;

  @NonNull
  public final MaterialButton buttonAddToGoogleWallet;

  /**
   * This and the other ItemEntryBinding fields hold bindings of included sub-layouts rather than
   * raw views, so callers reach an entry's own children through them.
   */
  @NonNull
  public final ItemEntryBinding itemBarcode;

  @NonNull
  public final ItemEntryBinding itemVouchers;

  @NonNull
  public final ItemEntryBinding itemRotation;

  @NonNull
  public final ItemEntryBinding itemLostCard;

  @NonNull
  public final ItemEntryBinding itemReplaceCard;

  @NonNull
  public final ItemEntryBinding itemRemoveCard;

  @NonNull
  public final ItemEntryBinding itemDeleteCard;

  @NonNull
  public final ConstraintLayout defiBeltalixBanner;

  @NonNull
  public final MaterialButton defiBeltalixButton;

  private FragmentDetailLoyaltyCardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout rootSwipe, @NonNull ShimmerFrameLayout shimmer, @NonNull NestedScrollView mainContent, @NonNull ViewPager2 cardsPager, @NonNull ConstraintLayout cardInfoLayout, @NonNull TextView textBalance, @NonNull TextView textBalanceDate, @NonNull TextView textBalanceExpireAlert, @NonNull MaterialButton buttonCardDetail, @NonNull MaterialButton buttonAddToGoogleWallet, @NonNull ItemEntryBinding itemBarcode, @NonNull ItemEntryBinding itemVouchers, @NonNull ItemEntryBinding itemRotation, @NonNull ItemEntryBinding itemLostCard, @NonNull ItemEntryBinding itemReplaceCard, @NonNull ItemEntryBinding itemRemoveCard, @NonNull ItemEntryBinding itemDeleteCard, @NonNull ConstraintLayout defiBeltalixBanner, @NonNull MaterialButton defiBeltalixButton) {
    this.rootView = rootView;
    this.rootSwipe = rootSwipe;
    this.shimmer = shimmer;
    this.mainContent = mainContent;
    this.cardsPager = cardsPager;
    this.cardInfoLayout = cardInfoLayout;
    this.textBalance = textBalance;
    this.textBalanceDate = textBalanceDate;
    this.textBalanceExpireAlert = textBalanceExpireAlert;
    this.buttonCardDetail = buttonCardDetail;
    this.buttonAddToGoogleWallet = buttonAddToGoogleWallet;
    this.itemBarcode = itemBarcode;
    this.itemVouchers = itemVouchers;
    this.itemRotation = itemRotation;
    this.itemLostCard = itemLostCard;
    this.itemReplaceCard = itemReplaceCard;
    this.itemRemoveCard = itemRemoveCard;
    this.itemDeleteCard = itemDeleteCard;
    this.defiBeltalixBanner = defiBeltalixBanner;
    this.defiBeltalixButton = defiBeltalixButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_detail_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as rootSwipe directly, so this step has no null check and cannot trigger
      // the missing-ID path; a root of another type throws ClassCastException here instead.
      SwipeRefreshLayout rootSwipe = (SwipeRefreshLayout) rootView;

      // From here each lookup first stores its ID in id, which is what lets the code after the
      // block report exactly which view was missing.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.mainContent;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.cardsPager;
      ViewPager2 cardsPager = ViewBindings.findChildViewById(rootView, id);
      if (cardsPager == null) {
        break missingId;
      }

      id = R.id.cardInfoLayout;
      ConstraintLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textBalanceDate;
      TextView textBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceDate == null) {
        break missingId;
      }

      id = R.id.textBalanceExpireAlert;
      TextView textBalanceExpireAlert = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceExpireAlert == null) {
        break missingId;
      }

      id = R.id.buttonCardDetail;
      MaterialButton buttonCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardDetail == null) {
        break missingId;
      }

      id = R.id.buttonAddToGoogleWallet;
      MaterialButton buttonAddToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToGoogleWallet == null) {
        break missingId;
      }

      // Included layouts are found as plain Views, checked for null like any other child, and only
      // then wrapped.
      id = R.id.itemBarcode;
      View itemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcode == null) {
        break missingId;
      }
      // Wrapping happens right after each successful lookup, so by the time a later view is found
      // missing, earlier entries such as this one have already been bound and are discarded along
      // with the failed attempt.
      ItemEntryBinding binding_itemBarcode = ItemEntryBinding.bind(itemBarcode);

      // If itemVouchers is absent, id holds R.id.itemVouchers when the break occurs, so the
      // message names itemVouchers even though itemBarcode was bound successfully.
      id = R.id.itemVouchers;
      View itemVouchers = ViewBindings.findChildViewById(rootView, id);
      if (itemVouchers == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemVouchers = ItemEntryBinding.bind(itemVouchers);

      id = R.id.itemRotation;
      View itemRotation = ViewBindings.findChildViewById(rootView, id);
      if (itemRotation == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemRotation = ItemEntryBinding.bind(itemRotation);

      id = R.id.itemLostCard;
      View itemLostCard = ViewBindings.findChildViewById(rootView, id);
      if (itemLostCard == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemLostCard = ItemEntryBinding.bind(itemLostCard);

      id = R.id.itemReplaceCard;
      View itemReplaceCard = ViewBindings.findChildViewById(rootView, id);
      if (itemReplaceCard == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemReplaceCard = ItemEntryBinding.bind(itemReplaceCard);

      id = R.id.itemRemoveCard;
      View itemRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveCard == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemRemoveCard = ItemEntryBinding.bind(itemRemoveCard);

      id = R.id.itemDeleteCard;
      View itemDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteCard == null) {
        break missingId;
      }
      ItemEntryBinding binding_itemDeleteCard = ItemEntryBinding.bind(itemDeleteCard);

      // The banner and its button are the last two lookups, so a layout missing only these still
      // runs every entry binding above before it fails.
      id = R.id.defiBeltalixBanner;
      ConstraintLayout defiBeltalixBanner = ViewBindings.findChildViewById(rootView, id);
      if (defiBeltalixBanner == null) {
        break missingId;
      }

      id = R.id.defiBeltalixButton;
      MaterialButton defiBeltalixButton = ViewBindings.findChildViewById(rootView, id);
      if (defiBeltalixButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootSwipe, and the nested fields
      // receive the wrapped bindings rather than the raw included views.
      return new FragmentDetailLoyaltyCardBinding((SwipeRefreshLayout) rootView, rootSwipe, shimmer, mainContent, cardsPager, cardInfoLayout, textBalance, textBalanceDate, textBalanceExpireAlert, buttonCardDetail, buttonAddToGoogleWallet, binding_itemBarcode, binding_itemVouchers, binding_itemRotation, binding_itemLostCard, binding_itemReplaceCard, binding_itemRemoveCard, binding_itemDeleteCard, defiBeltalixBanner, defiBeltalixButton);
    }
    // Reached only by a break from the labeled block; id then names the first view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
