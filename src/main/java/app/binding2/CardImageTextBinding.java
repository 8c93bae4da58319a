/*
 * Binds the card_image_text layout: a CardView root with an ImageView found by card_image and a
 * TextView found by card_label. inflate creates the layout and hands its root to bind. bind looks
 * up both children in that order and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewResourceIds;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private CardImageTextBinding(@NonNull final CardView rootView, @NonNull final ImageView image,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIds.card_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CardImageTextBinding.bind(root);
  }

  @NonNull
  public static CardImageTextBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup stores its ID in id and breaks out of this labeled block, skipping the
    // return, so only a full match returns. For example, if card_image is found but card_label is
    // not, id becomes card_label and the message carries that resource name.
    missingId: {
      final ImageView image =
          (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.card_image);
      if (image == null) {
        id = ViewResourceIds.card_image;
        break missingId;
      }
      final TextView label =
          (TextView) ViewBindings.findChildViewById(rootView, ViewResourceIds.card_label);
      if (label == null) {
        id = ViewResourceIds.card_label;
        break missingId;
      }
      return new CardImageTextBinding((CardView) rootView, image, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
