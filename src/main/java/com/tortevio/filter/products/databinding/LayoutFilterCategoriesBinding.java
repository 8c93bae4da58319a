/*
 * Holds typed references to the title and list of the layout_filter_categories layout, found by id
 * under a LinearLayout root. inflate builds the tree and calls bind; bind looks up the title, then
 * the list, and throws NullPointerException naming the first id it cannot find.
 */
package com.tortevio.filter.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class LayoutFilterCategoriesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final RecyclerView rvCategories;

  private LayoutFilterCategoriesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCategoryTitle, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the view is added
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block and falls through to the exception; the constructor
    // runs only when both lookups succeed.
    missingId: {
      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new LayoutFilterCategoriesBinding((LinearLayout) rootView, tvCategoryTitle, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
