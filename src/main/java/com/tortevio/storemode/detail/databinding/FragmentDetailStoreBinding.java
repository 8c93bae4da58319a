/*
 * Ties the views of the store detail layout to typed fields. inflate builds the layout and passes
 * its root to bind, which looks up each required child by id in a fixed order and throws at the
 * first one missing. Since the constructor is only reached after every lookup succeeds, a binding
 * never holds a null view.
 */
package com.tortevio.storemode.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class FragmentDetailStoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The scrolling block DetailStoreFragment hides while loading or showing a message.
   */
  @NonNull
  public final NestedScrollView storeContent;

  @NonNull
  public final ImageView ivStoreType;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvOpeningState;

  @NonNull
  public final RecyclerView rvExceptionalHours;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvChangeStore;

  @NonNull
  public final RecyclerView rvUseInStore;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvFuel;

  @NonNull
  public final TextView tvSeeAllCatalogs;

  /**
   * DetailStoreFragment lays this list out horizontally.
   */
  @NonNull
  public final RecyclerView rvCatalogs;

  /**
   * Private, so bindings come only from bind after all of its lookups.
   */
  private FragmentDetailStoreBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView storeContent, @NonNull ImageView ivStoreType, @NonNull TextView tvStoreType, @NonNull TextView tvStoreName, @NonNull TextView tvOpeningState, @NonNull RecyclerView rvExceptionalHours, @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvChangeStore, @NonNull RecyclerView rvUseInStore, @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvServices, @NonNull RecyclerView rvFuel, @NonNull TextView tvSeeAllCatalogs, @NonNull RecyclerView rvCatalogs) {
    this.rootView = rootView;
    this.storeContent = storeContent;
    this.ivStoreType = ivStoreType;
    this.tvStoreType = tvStoreType;
    this.tvStoreName = tvStoreName;
    this.tvOpeningState = tvOpeningState;
    this.rvExceptionalHours = rvExceptionalHours;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvChangeStore = tvChangeStore;
    this.rvUseInStore = rvUseInStore;
    this.rvFeatures = rvFeatures;
    this.rvServices = rvServices;
    this.rvFuel = rvFuel;
    this.tvSeeAllCatalogs = tvSeeAllCatalogs;
    this.rvCatalogs = rvCatalogs;
  }

  /**
   * Returns the LinearLayout root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; parent only supplies layout params, and the returned view is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_detail_store, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A labelled block: each failed lookup breaks out to the error below, and only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.storeContent;
      // Looks the id up under rootView; a view lacking in the layout gives null.
      NestedScrollView storeContent = ViewBindings.findChildViewById(rootView, id);
      if (storeContent == null) {
        break missingId;
      }

      id = R.id.ivStoreType;
      ImageView ivStoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreType == null) {
        break missingId;
      }

      id = R.id.tvStoreType;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvOpeningState;
      TextView tvOpeningState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningState == null) {
        break missingId;
      }

      id = R.id.rvExceptionalHours;
      RecyclerView rvExceptionalHours = ViewBindings.findChildViewById(rootView, id);
      if (rvExceptionalHours == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvChangeStore;
      TextView tvChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStore == null) {
        break missingId;
      }

      id = R.id.rvUseInStore;
      RecyclerView rvUseInStore = ViewBindings.findChildViewById(rootView, id);
      if (rvUseInStore == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rvFuel;
      RecyclerView rvFuel = ViewBindings.findChildViewById(rootView, id);
      if (rvFuel == null) {
        break missingId;
      }

      id = R.id.tvSeeAllCatalogs;
      TextView tvSeeAllCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCatalogs == null) {
        break missingId;
      }

      id = R.id.rvCatalogs;
      RecyclerView rvCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentDetailStoreBinding((LinearLayout) rootView, storeContent, ivStoreType, tvStoreType, tvStoreName, tvOpeningState, rvExceptionalHours, tvAddress, tvPhone, tvChangeStore, rvUseInStore, rvFeatures, rvServices, rvFuel, tvSeeAllCatalogs, rvCatalogs);
    }
    // getResourceName gives the full name of the id, for example com.tortevio:id/tvPhone when
    // tvPhone is lacking.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, so a layout that drops one of these ids fails here at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
