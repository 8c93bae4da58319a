/*
 * Holds typed references to the back button, search frame, search field, separator and list of the
 * layout_filter_detail layout under a LinearLayout root. bind looks them up in that order and
 * builds the holder only when all five are present; otherwise it throws NullPointerException with
 * the resource name of the first missing id. The inflate overloads build the tree from the layout
 * and then go through bind.
 */
package com.tortevio.filter.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class LayoutFilterDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackDetail;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final View viewSeparatorSearch;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private LayoutFilterDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackDetail, @NonNull FrameLayout flSearch, @NonNull EditText etSearchBar, @NonNull View viewSeparatorSearch, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.btnBackDetail = btnBackDetail;
    this.flSearch = flSearch;
    this.etSearchBar = etSearchBar;
    this.viewSeparatorSearch = viewSeparatorSearch;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the view is added by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.btnBackDetail;
      ImageView btnBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDetail == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.etSearchBar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.viewSeparatorSearch;
      View viewSeparatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorSearch == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here.
      return new LayoutFilterDetailBinding((LinearLayout) rootView, btnBackDetail, flSearch, etSearchBar, viewSeparatorSearch, rvDetail);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
