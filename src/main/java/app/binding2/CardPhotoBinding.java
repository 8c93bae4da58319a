/*
 * Binds the card_photo layout: a CardView root and one ImageView found by the photo ID. inflate
 * builds the layout and passes its root to bind, which either wraps the two views or throws a
 * NullPointerException naming the missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewResourceIds;

public final class CardPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView photo;

  private CardPhotoBinding(@NonNull final CardView rootView, @NonNull final ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout params but is not attached here; with attachToParent true it must be
    // non-null, since addView is then called on it.
    final View root = inflater.inflate(LayoutIds.card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardPhotoBinding.bind(root);
  }

  @NonNull
  public static CardPhotoBinding bind(@NonNull final View rootView) {
    final ImageView photo =
        (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.photo);
    if (photo == null) {
      final String missingId =
          rootView.getResources().getResourceName(ViewResourceIds.photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after photo was found; the cast throws ClassCastException if the root is not a
    // CardView.
    return new CardPhotoBinding((CardView) rootView, photo);
  }
}
