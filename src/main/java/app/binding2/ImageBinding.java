/*
 * Wraps a layout whose whole tree is a single AppCompatImageView, so the root and the image field
 * are the same object. inflate builds it from LayoutIds.image and passes it to bind. bind needs no
 * id lookups; it only checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ImageBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
      // Any root of another view type fails here with ClassCastException.
      AppCompatImageView image = (AppCompatImageView) rootView;

    return new ImageBinding((AppCompatImageView) rootView, image);
  }
}
