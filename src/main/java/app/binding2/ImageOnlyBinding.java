/*
 * Binds the image_only layout, whose root view is itself the only bound view. inflate creates the
 * layout and passes it to bind. bind does no ID lookup at all: it casts the root to ImageView and
 * uses it for both references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;

/**
 * The layout's root is the ImageView itself, so getRoot() and imageProduct always return the same object.
 */
public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageProduct;

  private ImageOnlyBinding(@NonNull final ImageView rootView, @NonNull final ImageView imageProduct) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageOnlyBinding.bind(root);
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull final View rootView) {
    // A null root would pass the cast below, since casting null succeeds, and would yield a
    // binding holding null references. This check stops that and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here; no child IDs are required.
    final ImageView imageProduct = (ImageView) rootView;

    return new ImageOnlyBinding((ImageView) rootView, imageProduct);
  }
}
