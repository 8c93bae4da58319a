/*
 * Inflates the catalog product list layout and keeps typed references to two RecyclerViews,
 * recyclerView and productList, and the shimmer placeholder, all under a FrameLayout root. The
 * inflate overloads end in bind, which resolves the three views by id in that order and throws
 * NullPointerException naming the first one absent. Every field of a returned binding is therefore
 * non-null.
 */
package com.tortevio.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortevio.catalog.R;

public final class FragmentCatalogProductListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentCatalogProductListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView productList, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.productList = productList;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching. attachToParent true adds it to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_catalog_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogProductListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports it. If recyclerView and
    // productList resolve but shimmer does not, the message names the shimmer id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new FragmentCatalogProductListBinding((FrameLayout) rootView, recyclerView, productList, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
