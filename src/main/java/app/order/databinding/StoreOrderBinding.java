/*
 * View binding for the store_order layout, whose ConstraintLayout root doubles as container, with
 * three TextViews for store, price and date. bind checks each required view in turn and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.R;

public final class StoreOrderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView storeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  private StoreOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView storeView, @NonNull TextView priceView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.container = container;
    this.storeView = storeView;
    this.priceView = priceView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the root is taken by a cast instead
      // of a lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.storeView;
      TextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      return new StoreOrderBinding((ConstraintLayout) rootView, container, storeView, priceView, dateView);
    }
    // Example: storeView found but priceView absent breaks with id set to priceView, so the
    // message names priceView and dateView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
