/*
 * View binding of the bottom_banner layout. inflate builds the view tree and hands it to bind,
 * which looks up the one required child, the banner, and wraps the root. A missing banner ends in
 * an exception naming its id, never in a binding with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevio.online.R;
import com.tortevio.online.subcategories.adapter.NavigationBannerView;

/**
 * View binding of bottom_banner: one navigation banner row of the sub categories list.
 */
public final class BottomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationBannerView banner;

  private BottomBannerBinding(@NonNull FrameLayout rootView, @NonNull NavigationBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens next, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBannerBinding bind(@NonNull View rootView) {
    int id = R.id.banner;
    NavigationBannerView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a FrameLayout.
    return new BottomBannerBinding((FrameLayout) rootView, banner);
  }
}
