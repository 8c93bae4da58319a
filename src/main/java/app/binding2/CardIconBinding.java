/*
 * Holds typed references to the views of the card_icon layout: a CardView root and one ImageView
 * found by the icon ID. inflate builds the layout and passes its root to bind, which looks up the
 * icon and throws a NullPointerException naming the ID if it is absent.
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

public final class CardIconBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  private CardIconBinding(@NonNull final CardView rootView, @NonNull final ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIconBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching, so
    // the returned view is the layout's own root. attachToParent true needs a non-null parent
    // because addView is called on it.
    final View root = inflater.inflate(LayoutIds.card_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardIconBinding.bind(root);
  }

  @NonNull
  public static CardIconBinding bind(@NonNull final View rootView) {
    final ImageView icon =
        (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.icon);
    if (icon == null) {
      final String missingId =
          rootView.getResources().getResourceName(ViewResourceIds.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a CardView; any other root type throws
    // ClassCastException here.
    return new CardIconBinding((CardView) rootView, icon);
  }
}
