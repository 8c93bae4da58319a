/*
 * Gives typed access to the favourite products layout's list, shimmer placeholder and add-all
 * button. Both inflate forms end in bind. bind finds the three children in order and either builds
 * the binding around the FrameLayout root or throws with the first missing id.
 */
package databinding;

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
import com.google.android.material.button.MaterialButton;
import com.tortevio.online.R;

/**
 * Binding of the favourite products screen: the product list, its loading shimmer and the add-all
 * button.
 */
public final class FragmentMyFavoriteProductsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final MaterialButton btAddAllToCart;

  private FragmentMyFavoriteProductsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemList,
      @NonNull ShimmerFrameLayout flShimmer, @NonNull MaterialButton btAddAllToCart) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.flShimmer = flShimmer;
    this.btAddAllToCart = btAddAllToCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach; the root then gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding below keeps bind's input the layout root itself; a
    // true flag would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_my_favorite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteProductsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves id on that view's id, and the views after it are not
    // checked.
    missingId: {
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.btAddAllToCart;
      MaterialButton btAddAllToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddAllToCart == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new FragmentMyFavoriteProductsBinding((FrameLayout) rootView, itemList, flShimmer, btAddAllToCart);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
